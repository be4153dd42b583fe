/*
 * Data binding for the audio picker screen. mapBindings fills a ten-slot array from the root using
 * sViewsWithIds, and the private constructor passes the slots on to AdScreenBaseBinding, keeping
 * only the root layout itself. One dirty-flag long, guarded by the instance lock, tracks pending
 * work; since the layout has no variables, a rebind only clears it.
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

/**
 * Binds the audio picker layout. Views arrive through their indices in sViewsWithIds; index 3 is
 * an AdView.
 */
public class AudioPickerBinding extends AdScreenBaseBinding {
  /**
   * Pairs each view id with its slot in the array mapBindings fills; for example bt_permission at
   * 5 becomes the Button argument and pg_load at 9 the ProgressBar.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_merge_audio, 1);
    sViewsWithIds.put(R.id.rvAudio, 2);
    sViewsWithIds.put(R.id.adView, 3);
    sViewsWithIds.put(R.id.tv_merge, 4);
    sViewsWithIds.put(R.id.bt_permission, 5);
    sViewsWithIds.put(R.id.view_empty, 6);
    sViewsWithIds.put(R.id.tv_empty, 7);
    sViewsWithIds.put(R.id.ic_empty, 8);
    sViewsWithIds.put(R.id.pg_load, 9);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public AudioPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the highest index, 9, plus one for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private AudioPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the index order; index 3 comes first. The
    // toolbar at index 1 becomes a SearchToolbarBinding, or null when the layout lacks it.
    super(bindingComponent, root, 0,
        (com.google.android.gms.ads.AdView) bindings[3],
        (android.widget.Button) bindings[5],
        (android.widget.ImageView) bindings[8],
        (android.widget.ProgressBar) bindings[9],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        bindings[1] != null ? SearchToolbarBinding.bind((android.view.View) bindings[1]) : null,
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
    // Slot 0 is the root ConstraintLayout, the only view this class keeps itself; the others are
    // held by the base class.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root view with this binding under R.id.dataBinding so data binding can find it from
    // the view.
    root.setTag(R.id.dataBinding, this);

    // Runs last, once every field is assigned.
    invalidateAll();
  }


  // Clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized (this) {
            // Setting 0 makes hasPendingBindings return false until the next invalidateAll.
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
        // 0x1 is nonzero, so hasPendingBindings turns true before the requested rebind runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variableId and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never requests a rebind.
    return false;
  }
}
