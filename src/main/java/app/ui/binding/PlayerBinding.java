/*
 * Binds a player layout: the static id table and mapBindings produce a 6-slot view array. The
 * private constructor casts those slots into PlayerBaseBinding's fields, tags the root with this
 * binding and marks it dirty. invalidateAll() sets mDirtyFlags and executeBindings() clears it,
 * both under the instance lock.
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

public class PlayerBinding extends PlayerBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_player_action, 1);
    sViewsWithIds.put(R.id.pg_loading, 2);
    sViewsWithIds.put(R.id.seekbar_music, 3);
    sViewsWithIds.put(R.id.tv_song_title, 4);
    sViewsWithIds.put(R.id.tv_listen_more, 5);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll() replaces it with 0x1, and only
   * executeBindings() sets it to 0.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public PlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five ids at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PlayerBaseBinding's parameter order, so tv_listen_more (slot 5) is passed
    // before tv_song_title (slot 4).
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.ProgressBar) bindings[2],
        (android.widget.SeekBar) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
