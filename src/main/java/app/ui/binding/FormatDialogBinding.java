/*
 * Binds a format-conversion dialog. mapBindings gathers the root ConstraintLayout and eight child
 * views into a nine-slot array, and the private constructor reorders them into
 * BaseFormatDialogBinding's parameter list, tags the root and schedules a first bind. No variables
 * are bound, so the remaining methods only set, test and clear the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class FormatDialogBinding extends BaseFormatDialogBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 holds the root, which is why mapBindings is given
        // a size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.tv_format, 3);
        sViewsWithIds.put(R.id.tv_rotate_audio_from_left_to, 4);
        sViewsWithIds.put(R.id.cl_format, 5);
        sViewsWithIds.put(R.id.sp_format, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_convert, 8);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FormatDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FormatDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go out as slots 5, 2, 6, 7, 8, 3, 1, 4: for example slot 5 (cl_format) goes
        // first as the container and slot 1 (tv_name) goes seventh, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's own tag now that mapBindings has read it to place the root in
        // slot 0.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the framework to run executeBindings on its next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
