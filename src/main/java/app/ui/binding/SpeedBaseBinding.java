/*
 * Holds a speed screen's seek bar and three nested bindings as public final fields, set once by
 * the constructor. toolbarInclude may be null, while the other three are marked non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

public abstract class SpeedBaseBinding extends ViewDataBinding {
  @NonNull
  public final BubbleSeekBar rgSeekbarSpeed;
  @Nullable
  public final EditHeaderBinding toolbarInclude;
  @NonNull
  public final BaseSongItemBinding viewAudioTop;
  @NonNull
  public final PlayControlBaseBinding viewControlPlay;

  public SpeedBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, BubbleSeekBar rgSeekbarSpeed, EditHeaderBinding toolbar, TextView tvSpeedTitle,
      BaseSongItemBinding viewAudioTop, PlayControlBaseBinding viewControlPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgSeekbarSpeed = rgSeekbarSpeed;
    // The toolbar parameter is stored in toolbarInclude, the one field that may be null.
    this.toolbarInclude = toolbar;
    this.viewAudioTop = viewAudioTop;
    this.viewControlPlay = viewControlPlay;
  }
}
