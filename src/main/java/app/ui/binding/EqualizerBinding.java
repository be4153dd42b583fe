/*
 * Builds the equalizer binding from an inflated view tree. A static id-to-slot table drives
 * ViewDataBinding.mapBindings, and the private constructor casts the resulting slots into the base
 * class fields in positional order. A dirty flag guarded by the object's lock tracks pending
 * rebinds: invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it.
 * No variables or observable fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.customview.VerticalSeekBar;

public class EqualizerBinding extends EqualizerBaseBinding {
  /**
   * Slots 1 to 24 map to view ids, and slot 0 is the root layout, which gives the 25 entries
   * requested below.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 1 is the header view. The constructor binds it through EditHeaderBinding.bind, or
    // leaves toolbar null when no such view was found.
    viewsWithIds.put(R.id.tbEqualizer, 1);
    viewsWithIds.put(R.id.layout_view_equalizer, 2);
    viewsWithIds.put(R.id.guideline, 3);
    viewsWithIds.put(R.id.tv_15db, 4);
    viewsWithIds.put(R.id.tv_0db, 5);
    viewsWithIds.put(R.id.tv_minus_15db, 6);
    viewsWithIds.put(R.id.eq_band60hz_gain_text, 7);
    viewsWithIds.put(R.id.eq_band230hz_gain_text, 8);
    viewsWithIds.put(R.id.eq_band910hz_gain_text, 9);
    viewsWithIds.put(R.id.eq_band3600hz_gain_text, 10);
    viewsWithIds.put(R.id.eq_band14khz_gain_text, 11);
    viewsWithIds.put(R.id.eq_band60hz_seekbar, 12);
    viewsWithIds.put(R.id.eq_band230hz_seekbar, 13);
    viewsWithIds.put(R.id.eq_band910hz_seekbar, 14);
    viewsWithIds.put(R.id.eq_band3600hz_seekbar, 15);
    viewsWithIds.put(R.id.eq_band14khz_seekbar, 16);
    viewsWithIds.put(R.id.eq_band60hz_text, 17);
    viewsWithIds.put(R.id.eq_band230hz_text, 18);
    viewsWithIds.put(R.id.eq_band910hz_text, 19);
    viewsWithIds.put(R.id.eq_band3600hz_text, 20);
    viewsWithIds.put(R.id.eq_band14khz_text, 21);
    viewsWithIds.put(R.id.tv_preset, 22);
    viewsWithIds.put(R.id.cl_chooser_equalizer, 23);
    viewsWithIds.put(R.id.sp_equalizer, 24);
  }

  /**
   * Reads as -1 until the constructor's invalidateAll() sets it to 0x1, because the initializer
   * runs only after super(...) returns.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public EqualizerBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewsWithIds));
  }

  // receives the views looked up once by the public constructor
  private EqualizerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match EqualizerBaseBinding's parameter list. Slot 23
    // (R.id.cl_chooser_equalizer) goes first as clChooserEqualizer, and slot 11
    // (R.id.eq_band14khz_gain_text) goes second as eqBand14khzGainText. A swapped index puts the
    // wrong view in a field or fails the cast.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[23], (TextView) bindings[11],
        (VerticalSeekBar) bindings[16], (TextView) bindings[21], (TextView) bindings[8],
        (VerticalSeekBar) bindings[13], (TextView) bindings[18], (TextView) bindings[10],
        (VerticalSeekBar) bindings[15], (TextView) bindings[20], (TextView) bindings[7],
        (VerticalSeekBar) bindings[12], (TextView) bindings[17], (TextView) bindings[9],
        (VerticalSeekBar) bindings[14], (TextView) bindings[19], (Guideline) bindings[3],
        (ConstraintLayout) bindings[2], (Spinner) bindings[24],
        bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[22]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a rebind pending, so hasPendingBindings() stays true until executeBindings() runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // A long is not guaranteed atomic without the lock, and hasPendingBindings() reads under the
    // same lock.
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
      // Sets bit 0x1, then calls requestRebind() outside the lock.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never marks this binding dirty.
    return false;
  }
}
