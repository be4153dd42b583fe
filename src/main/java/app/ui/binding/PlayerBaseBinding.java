/*
 * Holds five views of a player layout as public final fields, filled once by a subclass
 * constructor after the ViewDataBinding superclass is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayerAction;
  @NonNull
  public final ProgressBar pgLoading;
  @NonNull
  public final SeekBar seekbarMusic;
  @NonNull
  public final TextView tvListenMore;
  @NonNull
  public final TextView tvSongTitle;

  public PlayerBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView ivPlayerAction, ProgressBar pgLoading, SeekBar seekbarMusic,
      TextView tvListenMore, TextView tvSongTitle) {
    // _localFieldCount goes straight to ViewDataBinding, and PlayerBinding passes 0 for it, so no
    // fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerAction = ivPlayerAction;
    this.pgLoading = pgLoading;
    this.seekbarMusic = seekbarMusic;
    this.tvListenMore = tvListenMore;
    this.tvSongTitle = tvSongTitle;
  }
}
