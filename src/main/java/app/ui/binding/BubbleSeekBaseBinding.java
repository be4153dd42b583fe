/*
 * Holds the seek bar, the header binding and the two included bindings of the audio edit screen;
 * AudioEditBinding supplies them after mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

public abstract class BubbleSeekBaseBinding extends ViewDataBinding {

  public final BubbleSeekBar rgSeekbar;

  public final EditHeaderBinding toolbar;

  public final BaseSongItemBinding viewAudioTop;

  public final PlayControlBaseBinding viewControlPlay;

  /**
   * viewEdit is stored as toolbar, and tvContent is accepted but not kept.
   */
  public BubbleSeekBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar rgSeekbar, EditHeaderBinding viewEdit, TextView tvContent,
      BaseSongItemBinding viewAudioTop, PlayControlBaseBinding viewControlPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgSeekbar = rgSeekbar;
    this.toolbar = viewEdit;
    this.viewAudioTop = viewAudioTop;
    this.viewControlPlay = viewControlPlay;
  }

}
