/*
 * Data binding for a dialog layout. The static table gives each view id a slot, mapBindings fills
 * a slot array from the root, and the constructor passes those slots to BaseSeekBarDialogBinding
 * in its parameter order before tagging the root and asking for a first rebind. Pending state is
 * one long guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

/**
 * Binding for a dialog layout with a name field and a seek bar. It declares no variables, so a
 * rebind only clears the dirty flag.
 */
public class Audio3dDialogBinding extends BaseSeekBarDialogBinding {

    /**
     * Maps each view id to its slot; mapBindings uses it to place each found view in the array
     * handed to the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve views occupy slots 1 to 12 and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.cl_text, 4);
        sViewsWithIds.put(R.id.tv_rotate_audio_from_left_to, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_second, 7);
        sViewsWithIds.put(R.id.tv_right_and_back_in, 8);
        sViewsWithIds.put(R.id.fl_seekbar, 9);
        sViewsWithIds.put(R.id.rg_seekbar, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.tv_convert, 12);
    }

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true before the first
     * executeBindings; invalidateAll later narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public Audio3dDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = highest slot 12 + 1. Adding a view id above slot 12 requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private Audio3dDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows BaseSeekBarDialogBinding's parameters: clText (4), etName (3), flSeekbar
        // (9) and rgSeekbar (10), then the text views. A swapped slot puts a view in the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (com.xw.repo.BubbleSeekBar) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                );
        // Slot 0 holds the layout's root ConstraintLayout, which this class keeps itself; its tag
        // is cleared once it is read.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where data binding looks it
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        // Last constructor step, so the rebind request sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the long use the same lock as hasPendingBindings and
        // executeBindings, so no thread sees a half-written value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the rebind ends in executeBindings, which resets the
        // flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared, so no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        // Nothing to apply; resetting to 0 ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }
}
