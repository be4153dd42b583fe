/*
 * Holds an update prompt's update button and its header title and subtitle labels as final fields,
 * set once by a subclass through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateBaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * ivAppIcon and vHeader are accepted but not stored.
   */
  public UpdateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdate, ImageView ivAppIcon, TextView tvHeaderSubtitle,
      TextView tvHeaderTitle, RelativeLayout vHeader) {
    // Only three views are kept, so callers cannot reach the icon or header container through this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }
}
