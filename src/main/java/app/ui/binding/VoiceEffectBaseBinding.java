/*
 * Keeps the views of a voice effect layout in final fields: a RecyclerView, three BubbleSeekBar
 * controls, the header binding, and two nested bindings for included layouts. The subclass builds
 * all of these and passes them in, and the constructor hands its first three arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xw.repo.BubbleSeekBar;

public abstract class VoiceEffectBaseBinding extends ViewDataBinding {
  public final RecyclerView voiceRecommendList;

  public final BubbleSeekBar pitchSeekBar;

  public final BubbleSeekBar speedSeekBar;

  public final BubbleSeekBar tempoSeekBar;

  public final EditHeaderBinding toolbar;

  /**
   * These two fields are nested bindings, not views. The subclass registers both as contained
   * bindings and passes invalidation and execution on to them.
   */
  public final BaseSongItemBinding viewAudioTop;

  public final PlayControlBaseBinding viewControlPlay;

  public VoiceEffectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView voiceRecommendList, BubbleSeekBar pitchSeekBar, BubbleSeekBar speedSeekBar,
      BubbleSeekBar tempoSeekBar, EditHeaderBinding toolbar, TextView tvVoicePitch,
      TextView tvVoiceSpeed, TextView tvVoiceTempo, BaseSongItemBinding viewAudioTop,
      PlayControlBaseBinding viewControlPlay, LinearLayout viewRecommend,
      LinearLayout viewVoicePitch, LinearLayout viewVoiceTempo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceRecommendList = voiceRecommendList;
    this.pitchSeekBar = pitchSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.tempoSeekBar = tempoSeekBar;
    this.toolbar = toolbar;
    this.viewAudioTop = viewAudioTop;
    this.viewControlPlay = viewControlPlay;
  }
}
