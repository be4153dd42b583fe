/*
 * Binds the conversion menu layout. The public constructor maps the root and twenty id-tagged
 * views into a 21-slot array, and the private one casts each slot to its view type and hands them
 * to ConvertMenuBaseBinding. With no variables and no observed fields, its only state is
 * dirtyFlags: invalidateAll() sets it and asks for a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class ConvertMenuBinding extends ConvertMenuBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each view id gets a fixed slot from 1 to 20; slot 0 is left for the root, which is why
        // mapBindings() below asks for 21 slots.
        viewIds.put(R.id.t_main, 1);
        viewIds.put(R.id.view_convert_video, 2);
        viewIds.put(R.id.iv_convert, 3);
        viewIds.put(R.id.tv_content, 4);
        viewIds.put(R.id.viewTrimAudio, 5);
        viewIds.put(R.id.iv_trim, 6);
        viewIds.put(R.id.tv_trim, 7);
        viewIds.put(R.id.viewAudioConverter, 8);
        viewIds.put(R.id.iv_audio_convert, 9);
        viewIds.put(R.id.tv_audio_content, 10);
        viewIds.put(R.id.view_mix, 11);
        viewIds.put(R.id.iv_mix, 12);
        viewIds.put(R.id.tv_mix, 13);
        viewIds.put(R.id.view_merge, 14);
        viewIds.put(R.id.iv_merge, 15);
        viewIds.put(R.id.tv_merge, 16);
        viewIds.put(R.id.view_more, 17);
        viewIds.put(R.id.iv_more, 18);
        viewIds.put(R.id.tv_more, 19);
        viewIds.put(R.id.fl_adplaceholder, 20);
    }

    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public ConvertMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private ConvertMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 20
        // (fl_adplaceholder) comes first, and slot 1 (t_main) is passed as ivVideoConverter.
        // Moving an id to another slot means updating both the map and this list.
        super(bindingComponent, root, 0, (FrameLayout) bindings[20], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1],
                (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[13],
                (TextView) bindings[19], (TextView) bindings[7], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs only after the root is tagged and all fields are set.
        invalidateAll();
    }

    /**
     * Only the flags are cleared; no view is written, since this binding holds no values to apply.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0 ;
        }
    }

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variable id is accepted and reported as set, but the value is dropped, so setting a
     * variable never triggers a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
