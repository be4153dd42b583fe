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
 * Binds the speed screen. Two of its parts are included layouts with their own bindings.
 */
public class SpeedBinding extends SpeedBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 6 is the array size, the same number passed to mapBindings. The includes sit under the root
    // (0) at indices 2 and 3, which is why sViewsWithIds skips those two.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0
        , new String[] {"view_audio_top", "view_control_play"}
        , new int[] {2, 3}
        , new int[] {R.layout.view_audio_top, R.layout.view_control_play});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_speed_title, 4);
    sViewsWithIds.put(R.id.rg_seekbar_speed, 5);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public SpeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sIncludes and sViewsWithIds
  private SpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2 here, against 0 in the other bindings. Indices 2 and 3 arrive
    // already as the included binding types.
    super(bindingComponent, root, 2,
        (com.xw.repo.BubbleSeekBar) bindings[5],
        bindings[1] != null ? EditHeaderBinding.bind((android.view.View) bindings[1]) : null,
        (android.widget.TextView) bindings[4],
        (BaseSongItemBinding) bindings[2],
        (PlayControlBaseBinding) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The included bindings get this binding as their container
    ViewDataBinding audioTop = this.viewAudioTop;
    if (audioTop != null) {
      setContainedBinding(audioTop);
    }
    ViewDataBinding controlPlay = this.viewControlPlay;
    if (controlPlay != null) {
      setContainedBinding(controlPlay);
    }
    root.setTag(R.id.dataBinding, this);
    // Runs after the included bindings are wired, because invalidateAll() calls into them.
    invalidateAll();
  }

  // Clears the dirty flags and runs the included bindings
  @Override
  public void executeBindings() {
    synchronized (this) {
            mDirtyFlags = 0L;
    }
    // The included bindings are reached without the null checks used in the constructor.
    executeBindingsOn(viewAudioTop);
    executeBindingsOn(viewControlPlay);
  }

  // Tells whether this or an included binding still has pending bindings
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The checks stop at the first pending binding. The included ones are read outside this
    // binding's lock.
    if (viewAudioTop.hasPendingBindings()) {
      return true;
    }
    if (viewControlPlay.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Marks this and the included bindings dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Set to 0x4 rather than the 0x1 used by the bindings with no local fields.
        mDirtyFlags = 0x4L;
    }
    // The included bindings are marked as well, so hasPendingBindings() reports them as pending
    // alongside this one.
    viewAudioTop.invalidateAll();
    viewControlPlay.invalidateAll();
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
