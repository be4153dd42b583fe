/*
 * Builds the audio settings binding from an inflated view tree. A static table gives each view id
 * a slot, ViewDataBinding.mapBindings fills an array from it, and the private constructor casts
 * the slots into the base class fields. One dirty flag, read and written under the object's lock,
 * records whether a rebind is pending: invalidateAll() sets it and schedules one,
 * executeBindings() clears it and hasPendingBindings() reports it. No variables or observable
 * fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class AudioSettingsBinding extends AudioSettingsBaseBinding {
  /**
   * Slots run from 1 to 23, and slot 0 holds the root layout, which is why mapBindings is asked
   * for 24 entries.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tb_compress, 1);
    viewsWithIds.put(R.id.view_channel, 2);
    viewsWithIds.put(R.id.rg_channel, 3);
    viewsWithIds.put(R.id.rb_mono, 4);
    viewsWithIds.put(R.id.rb_stereo, 5);
    viewsWithIds.put(R.id.view_bitrate, 6);
    viewsWithIds.put(R.id.rg_bitrate_1, 7);
    viewsWithIds.put(R.id.rb_32_kbps, 8);
    viewsWithIds.put(R.id.rb_96_kbps, 9);
    viewsWithIds.put(R.id.rb_128_kbps, 10);
    viewsWithIds.put(R.id.rg_bitrate_2, 11);
    viewsWithIds.put(R.id.rb_192_kbps, 12);
    viewsWithIds.put(R.id.rb_256_kbps, 13);
    viewsWithIds.put(R.id.rb_320_kbps, 14);
    viewsWithIds.put(R.id.view_sample_rate, 15);
    viewsWithIds.put(R.id.rg_sample_rate_1, 16);
    viewsWithIds.put(R.id.rb_8k_hz, 17);
    viewsWithIds.put(R.id.rb_11025_hz, 18);
    viewsWithIds.put(R.id.rb_22050_hz, 19);
    viewsWithIds.put(R.id.rg_sample_rate_2, 20);
    viewsWithIds.put(R.id.rb_32k_hz, 21);
    viewsWithIds.put(R.id.rb_44100_hz, 22);
    viewsWithIds.put(R.id.rb_48k_hz, 23);
  }

  /**
   * Field initializers run after super(...) returns, so this reads -1, with every bit set, until
   * the constructor's invalidateAll() lowers it to 0x1.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AudioSettingsBinding(DataBindingComponent bindingComponent,
      View root) {
    // Any slot whose id is not found in the tree is left null in the returned array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewsWithIds));
  }

  // receives the views looked up once by the public constructor
  private AudioSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are positional against the table. For example, slot 7 (R.id.rg_bitrate_1) becomes
    // rgBitrate1 and slot 3 (R.id.rg_channel) becomes rgChannel, so a renumbered id needs its
    // index changed here too.
    super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[18], (AppCompatRadioButton) bindings[10],
        (AppCompatRadioButton) bindings[12], (AppCompatRadioButton) bindings[19],
        (AppCompatRadioButton) bindings[13], (AppCompatRadioButton) bindings[14],
        (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[21],
        (AppCompatRadioButton) bindings[22], (AppCompatRadioButton) bindings[23],
        (AppCompatRadioButton) bindings[17], (AppCompatRadioButton) bindings[9],
        (AppCompatRadioButton) bindings[4], (AppCompatRadioButton) bindings[5], (RadioGroup) bindings[7],
        (RadioGroup) bindings[11], (RadioGroup) bindings[3], (RadioGroup) bindings[16],
        (RadioGroup) bindings[20], bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null,
        (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[15]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves one rebind pending, so hasPendingBindings() is true until executeBindings() runs.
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
      // Sets bit 0x1, then calls requestRebind() after the lock is released.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as handled, and nothing is stored or rebound.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields tracked, a field change never marks this binding dirty.
    return false;
  }
}
