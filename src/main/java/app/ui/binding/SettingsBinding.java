/*
 * Binds a settings layout: the static table gives thirteen ids slots 1 to 13, and mapBindings
 * fills a 14-slot array with slot 0 for the root. The private constructor casts those slots into
 * SettingsBaseBinding, tags the root with this binding and calls invalidateAll(). That call sets
 * mDirtyFlags and requests a rebind, which executeBindings() answers by clearing the flags, all
 * under the instance lock. There are no variables or observed fields, so setVariable and
 * onFieldChange return fixed values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class SettingsBinding extends SettingsBaseBinding {
  /**
   * Keys are view ids and values are slots. The order here follows the layout, not the
   * superclass's parameter order.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_settings, 1);
    sViewsWithIds.put(R.id.tv_version, 2);
    sViewsWithIds.put(R.id.tv_version_number, 3);
    sViewsWithIds.put(R.id.view_folder, 4);
    sViewsWithIds.put(R.id.tv_file_location, 5);
    sViewsWithIds.put(R.id.tv_file_path, 6);
    sViewsWithIds.put(R.id.tv_share, 7);
    sViewsWithIds.put(R.id.tv_rate_us, 8);
    sViewsWithIds.put(R.id.view_feedback, 9);
    sViewsWithIds.put(R.id.tv_support_email, 10);
    sViewsWithIds.put(R.id.tv_email, 11);
    sViewsWithIds.put(R.id.view_about, 12);
    sViewsWithIds.put(R.id.viewWellBe, 13);
  }

  /**
   * The constructor's invalidateAll() call overwrites this value with 0x1.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass's alphabetical parameters. tv_email (slot 11)
    // goes first, then tv_file_location (slot 5) and tv_file_path (slot 6), with viewWellBe (slot
    // 13) last.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.LinearLayout) bindings[12],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.LinearLayout) bindings[13]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag; the binding goes under the separate keyed tag set on the next
    // line.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }


  // Clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized (this) {
            mDirtyFlags = 0L;
    }
  }

  // Tells whether bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks everything dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
