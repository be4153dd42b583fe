/*
 * Holds the seek bar, the header binding, the start and end labels and the two included bindings
 * of a seek-bar editing screen; SeekBarScreenBinding maps them, and the constructor stores all six
 * as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBaseBinding extends ViewDataBinding {

  public final SeekBar rgSeekbar;

  public final EditHeaderBinding toolbar;

  public final TextView tvEnd;

  /**
   * In the constructor tvEnd comes before tvStart, so callers must pass the end label first.
   */
  public final TextView tvStart;

  public final BaseSongItemBinding viewAudioTop;

  public final PlayControlBaseBinding viewControlPlay;

  public SeekBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar rgSeekbar, EditHeaderBinding toolbar, TextView tvEnd, TextView tvStart,
      BaseSongItemBinding viewAudioTop, PlayControlBaseBinding viewControlPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgSeekbar = rgSeekbar;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.viewAudioTop = viewAudioTop;
    this.viewControlPlay = viewControlPlay;
  }

}
