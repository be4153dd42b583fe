/*
 * Holds a name edit field and the title, cancel and save labels as final fields for a subclass to
 * fill through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditNameBaseBinding extends ViewDataBinding {

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes edName, tvCancel, tvSave and tvTitle in that order, so subclasses must pass the matching
   * views by position.
   */
  public EditNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edName, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edName = edName;
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }
}
