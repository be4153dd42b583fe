/*
 * Binds a video list layout: seven ids take slots 1 to 7, and mapBindings fills an 8-slot array
 * with the root at 0. The private constructor casts those slots into VideoListBaseBinding,
 * wrapping slot 1 (tb_video) with SearchToolbarBinding.bind when it is present. The root is then
 * tagged with this binding, and invalidateAll() marks it dirty and requests a rebind.
 * executeBindings() answers that rebind by clearing the flags.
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

public class VideoListBinding extends VideoListBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_video, 1);
    sViewsWithIds.put(R.id.rv_video, 2);
    sViewsWithIds.put(R.id.pg_load, 3);
    sViewsWithIds.put(R.id.bt_permission, 4);
    sViewsWithIds.put(R.id.view_empty, 5);
    sViewsWithIds.put(R.id.tv_empty, 6);
    sViewsWithIds.put(R.id.ic_empty, 7);
  }

  /**
   * Every method here reads or writes this field only inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public VideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observed local fields, so onFieldChange below has nothing to report and
    // returns false.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (android.widget.ProgressBar) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        bindings[1] != null ? SearchToolbarBinding.bind((android.view.View) bindings[1]) : null,
        (android.widget.TextView) bindings[6],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This keyed tag lets code that holds only the root view find this binding again.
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
      // Any nonzero value counts as pending, including the initial -1 and the 0x1 that
      // invalidateAll() sets.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
