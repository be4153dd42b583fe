/*
 * Builds the mix audio binding from an inflated view. Six ids map to slots 1 to 6,
 * ViewDataBinding.mapBindings fills a seven-entry array with slot 0 as the root layout, and the
 * private constructor casts the slots into the base class fields. A dirty flag guarded by the
 * object's lock records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class MixAudioBinding extends MixAudioBaseBinding {
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_mix_avatar, 1);
    viewsWithIds.put(R.id.tv_name, 2);
    viewsWithIds.put(R.id.sb_mix_audio, 3);
    viewsWithIds.put(R.id.tv_volume_text, 4);
    viewsWithIds.put(R.id.tv_volume, 5);
    viewsWithIds.put(R.id.tv_main, 6);
  }

  /**
   * Reads as -1 until the constructor's invalidateAll() sets it to 0x1, because the initializer
   * runs after super(...).
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public MixAudioBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
  }

  // receives the views looked up once by the public constructor
  private MixAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order. For example, slot 3 (R.id.sb_mix_audio) becomes
    // sbMixAudio and slot 6 (R.id.tv_main) becomes tvMain.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (SeekBar) bindings[3], (TextView) bindings[6],
        (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Uses the lock so a concurrent hasPendingBindings() never reads a half-written long.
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
    // Sets bit 0x1, then calls requestRebind() outside the lock.
    synchronized(this) {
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
    // No observable fields are tracked, so no change marks this binding dirty.
    return false;
  }
}
