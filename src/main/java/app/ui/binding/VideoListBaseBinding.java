/*
 * Holds the video list screen's views as public final fields, including a nested
 * SearchToolbarBinding that may be null, set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoListBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btPermission;
  @NonNull
  public final ProgressBar pgLoad;
  @NonNull
  public final RecyclerView rvVideo;
  /**
   * Null when the layout has no view in the toolbar slot.
   */
  @Nullable
  public final SearchToolbarBinding videoToolbar;
  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * Parameters come in alphabetical order, so VideoListBinding passes slot 4 (bt_permission) first
   * and slot 5 (view_empty) last.
   */
  public VideoListBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btPermission, AppCompatImageView icEmpty, ProgressBar pgLoad,
      RecyclerView rvVideo, SearchToolbarBinding videoToolbar, TextView tvEmpty,
      ConstraintLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPermission = btPermission;
    this.pgLoad = pgLoad;
    this.rvVideo = rvVideo;
    this.videoToolbar = videoToolbar;
    this.viewEmpty = viewEmpty;
  }
}
