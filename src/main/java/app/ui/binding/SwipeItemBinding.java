/*
 * Binds a swipe-to-reveal list item whose root view is itself the SwipeRevealLayout, with no
 * separate container. The id table and mapBindings yield a 13-slot array, and the private
 * constructor casts the slots into SwipeItemBaseBinding. It then tags the root with this binding
 * and calls invalidateAll(). That call sets mDirtyFlags under the instance lock and requests a
 * rebind, after which executeBindings() clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class SwipeItemBinding extends SwipeItemBaseBinding {
  /**
   * Twelve ids take slots 1 to 12, leaving slot 0 for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_delete, 1);
    sViewsWithIds.put(R.id.iv_delete, 2);
    sViewsWithIds.put(R.id.view_info, 3);
    sViewsWithIds.put(R.id.view_item, 4);
    sViewsWithIds.put(R.id.view_avatar_merge, 5);
    sViewsWithIds.put(R.id.tv_number_audio, 6);
    sViewsWithIds.put(R.id.tv_merge_mix, 7);
    sViewsWithIds.put(R.id.iv_avatar_play_merge, 8);
    sViewsWithIds.put(R.id.view_info_name_duration, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_duration, 11);
    sViewsWithIds.put(R.id.iv_more, 12);
  }

  /**
   * The constructor's invalidateAll() call overwrites this value with 0x1.
   */
  public long mDirtyFlags = -1L;

  public SwipeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the twelve ids. null is passed because the layout has no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds; the root is the swipe
  // layout
  private SwipeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to SwipeRevealLayout for swipeLayout. The item's root view must be that type,
    // or the cast throws a ClassCastException.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[8],
        (android.widget.ImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[12],
        (android.widget.LinearLayout) bindings[1],
        (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[6],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
    // swipeLayout is the root view, so this clears the root's plain tag. Other bindings take the
    // same step on mboundView0, a field this class does not have.
    this.swipeLayout.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
