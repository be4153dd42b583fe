/*
 * Data binding for the result screen. viewIds maps each layout id to a slot, mapBindings fills a
 * 23-entry array from the root, and the private constructor hands the slots to ResultBaseBinding
 * in its parameter order, keeping only the root ConstraintLayout itself. Pending state is one long
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it. There are no variables or observed fields, so a rebind only resets
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.bribevan.audioeditor.mp3.freeconverter.R;

public class ResultBinding extends ResultBaseBinding {

    /**
     * Slots 1 to 22 map the layout's views; slot 0 is the root, which is why 23 slots are
     * requested below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers are positions in the bindings array, not view ids; for example tv_one sits
        // at 16 and ends up as optionFirst, and tv_tow at 17 ends up as optionSecond.
        viewIds.put(R.id.tb_video_convert_success, 1);
        viewIds.put(R.id.et_name, 2);
        viewIds.put(R.id.view_vertical, 3);
        viewIds.put(R.id.iv_edit, 4);
        viewIds.put(R.id.tv_size, 5);
        viewIds.put(R.id.view_control_play, 6);
        viewIds.put(R.id.iv_play_pause, 7);
        viewIds.put(R.id.tv_name, 8);
        viewIds.put(R.id.sb_play_merge, 9);
        viewIds.put(R.id.tv_current, 10);
        viewIds.put(R.id.tv_line, 11);
        viewIds.put(R.id.tv_time, 12);
        viewIds.put(R.id.iv_prev, 13);
        viewIds.put(R.id.iv_next, 14);
        viewIds.put(R.id.tv_title, 15);
        viewIds.put(R.id.tv_one, 16);
        viewIds.put(R.id.tv_tow, 17);
        viewIds.put(R.id.tv_three, 18);
        viewIds.put(R.id.tv_four, 19);
        viewIds.put(R.id.adView, 20);
        viewIds.put(R.id.tv_share, 21);
        viewIds.put(R.id.tv_set_ring_one, 22);
    }

    /**
     * The root ConstraintLayout from slot 0, held by this class rather than the base.
     */
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    /**
     * 23 is the highest slot, 22, plus one; a view added at slot 23 needs this count raised.
     */
    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each slot's
        // view must match the cast applied to it. Slot 1 is wrapped by EditHeaderBinding.bind and
        // becomes null when that view is absent.
        super(bindingComponent, root, 0, (AdView) bindings[20], (TextView) bindings[2], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[13],
                (SeekBar) bindings[9], bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[5],
                (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[17],
                (ConstraintLayout) bindings[6], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag once it has been read from slot 0.
        this.rootLayout.setTag(null);
        // The binding is tagged on the root view before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, after every field is assigned.
        invalidateAll();
    }

    /**
     * Clears all pending flags under the lock that hasPendingBindings() and invalidateAll() also
     * use.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resetting to 0 is the only way back to not pending: from the initial -1 or the 1
                // set by invalidateAll, hasPendingBindings stays true until this runs.
                dirtyFlags = 0 ;
        }
    }

    /**
     * Pending while any dirty bit is set; the flag is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 1 dirty, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits, including the initial -1, collapse to
            // 1; the value stays nonzero, so the binding is still pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never marks the binding dirty.
        return false;
    }
}
