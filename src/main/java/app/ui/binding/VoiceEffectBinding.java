/*
 * Builds the voice effect binding from an inflated view tree, including two included layouts whose
 * own bindings ViewDataBinding.mapBindings creates in slots 2 and 3. The private constructor casts
 * the 14 slots into the base fields and registers both nested bindings as contained ones.
 * invalidateAll(), executeBindings() and hasPendingBindings() each act on this binding's
 * lock-guarded flag and then on both nested bindings, so one call reaches the whole tree.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.xw.repo.BubbleSeekBar;

public class VoiceEffectBinding extends VoiceEffectBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized 14 to match the number of binding slots requested from mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Includes inside the view at index 0, the root, land in slots 2 and 3, built from
    // R.layout.view_audio_top and R.layout.view_control_play. That is why bindings[2] and
    // bindings[3] are cast to binding types rather than views.
    sIncludes.setIncludes(0, new String[] {"view_audio_top", "view_control_play"}, new int[] {2, 3}, new int[] {R.layout.view_audio_top, R.layout.view_control_play});
    sViewsWithIds = new SparseIntArray();
    // Slot 1 and slots 4 to 13 are plain views. With slot 0 as the root and slots 2 and 3 as
    // includes, this fills all 14.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view_recommend, 4);
    sViewsWithIds.put(R.id.rv_voice_recommend, 5);
    sViewsWithIds.put(R.id.view_voice_pitch, 6);
    sViewsWithIds.put(R.id.tv_voice_pitch, 7);
    sViewsWithIds.put(R.id.sb_voice_pitch, 8);
    sViewsWithIds.put(R.id.view_voice_tempo, 9);
    sViewsWithIds.put(R.id.tv_voice_tempo, 10);
    sViewsWithIds.put(R.id.sb_voice_tempo, 11);
    sViewsWithIds.put(R.id.tv_voice_speed, 12);
    sViewsWithIds.put(R.id.sb_voice_speed, 13);
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public VoiceEffectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  // receives the views looked up once by the public constructor
  private VoiceEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count, where the other bindings in this package pass 0.
    super(bindingComponent, root, 2, (RecyclerView) bindings[5], (BubbleSeekBar) bindings[8],
        (BubbleSeekBar) bindings[13], (BubbleSeekBar) bindings[11],
        bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[7],
        (TextView) bindings[12], (TextView) bindings[10], (BaseSongItemBinding) bindings[2],
        (PlayControlBaseBinding) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[6],
        (LinearLayout) bindings[9]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // the included layouts report back to this binding
    ViewDataBinding viewAudioTop = this.viewAudioTop;
    if (viewAudioTop != null) {
      setContainedBinding(viewAudioTop);
    }
    ViewDataBinding viewControlPlay = this.viewControlPlay;
    if (viewControlPlay != null) {
      setContainedBinding(viewControlPlay);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs executeBindingsOn on both included bindings after this binding's flags are cleared.
    executeBindingsOn(viewAudioTop);
    executeBindingsOn(viewControlPlay);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding also counts as pending here.
    if (viewAudioTop.hasPendingBindings()) {
      return true;
    }
    if (viewControlPlay.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x4 where the other bindings in this package use 0x1.
      this.dirtyFlags = 0x4L;
    }
    // Calls invalidateAll() on both included bindings before this binding's requestRebind() runs.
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
