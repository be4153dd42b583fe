/*
 * Builds the video trim binding from an inflated view tree. Nine ids map to slots 1 to 9,
 * ViewDataBinding.mapBindings fills a ten-entry array with slot 0 as the root layout, and the
 * private constructor casts the slots into the base fields. A dirty flag guarded by the object's
 * lock marks a pending rebind: invalidateAll() sets it and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public class VideoTrimBinding extends VideoTrimBaseBinding {
  /**
   * Slots 1 to 9 hold views by id and slot 0 holds the root layout, so mapBindings is asked for 10
   * entries.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.view_parent_video, 2);
    viewsWithIds.put(R.id.video, 3);
    viewsWithIds.put(R.id.guide_line, 4);
    viewsWithIds.put(R.id.seek_bar, 5);
    viewsWithIds.put(R.id.left_pointer, 6);
    viewsWithIds.put(R.id.right_pointer, 7);
    viewsWithIds.put(R.id.tv_title_name, 8);
    viewsWithIds.put(R.id.tv_name, 9);
  }

  /**
   * -1 sets every bit. The invalidateAll() call in the constructor then replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public VideoTrimBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
  }

  // receives the views looked up once by the public constructor
  private VideoTrimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (R.id.guide_line) goes first as guideLine. Slot 1 goes through EditHeaderBinding.bind
    // only when a view was found, and otherwise toolbar is null.
    super(bindingComponent, root, 0, (Guideline) bindings[4], (TextView) bindings[6], (TextView) bindings[7],
        (VideoSliceSeekBar) bindings[5],
        bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[9],
        (TextView) bindings[8], (VideoView) bindings[3], (FrameLayout) bindings[2]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a rebind pending, so hasPendingBindings() is true until executeBindings() runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the same lock that hasPendingBindings() takes.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set under the lock, and requestRebind() is called only after the lock is
      // released.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never marks this binding dirty.
    return false;
  }
}
