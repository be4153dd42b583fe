/*
 * Binds an inflated audio-list layout to typed view fields. A static table gives each resource id
 * a slot, and mapBindings fills a 17-slot array from the view tree. The private constructor casts
 * each slot into the superclass constructor, tags the root view with this binding, and calls
 * invalidateAll(). That call sets mDirtyFlags and requests a rebind, and executeBindings() later
 * clears the flags again. The binding has no variables or observed fields, so setVariable and
 * onFieldChange return fixed results.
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

public class AudioListBinding extends ListScreenBaseBinding {
  /**
   * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is kept
   * for the root, so the ids take slots 1 to 16.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_audio, 1);
    sViewsWithIds.put(R.id.rv_audio, 2);
    sViewsWithIds.put(R.id.view_control_play, 3);
    sViewsWithIds.put(R.id.iv_play_pause, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.sb_play_merge, 6);
    sViewsWithIds.put(R.id.tv_current, 7);
    sViewsWithIds.put(R.id.tv_line, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.iv_prev, 10);
    sViewsWithIds.put(R.id.iv_next, 11);
    sViewsWithIds.put(R.id.bt_permission, 12);
    sViewsWithIds.put(R.id.pg_load, 13);
    sViewsWithIds.put(R.id.view_empty, 14);
    sViewsWithIds.put(R.id.tv_empty, 15);
    sViewsWithIds.put(R.id.ic_empty, 16);
  }

  /**
   * All bits are set until the constructor's invalidateAll() call overwrites the value with 0x1, so
   * hasPendingBindings() reports pending work from the start.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public AudioListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one slot for the root plus the 16 ids; for example, R.id.ic_empty maps to 16, the last
    // valid index. null is passed for included layouts because this layout declares none.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private AudioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observed local fields. Slots are passed in the superclass's parameter
    // order, not slot order, so bt_permission (slot 12) comes first and ic_empty (slot 16) second.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[12],
        (android.widget.ImageView) bindings[16],
        (android.widget.ImageView) bindings[11],
        (androidx.appcompat.widget.AppCompatImageView) bindings[4],
        (android.widget.ImageView) bindings[10],
        (android.widget.ProgressBar) bindings[13],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.SeekBar) bindings[6],
        bindings[1] != null ? EditHeaderBinding.bind((android.view.View) bindings[1]) : null,
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the root view's plain tag. The binding itself is stored on the next line under
    // the separate keyed tag R.id.dataBinding, so the two do not clash.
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
      // Any nonzero value counts as pending, which covers both the initial -1 and the 0x1 that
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
