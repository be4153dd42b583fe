/*
 * Binds an edit-tools screen that lists ten tools, each an AppCompatImageView icon paired with a
 * TextView label, plus an included header toolbar. mapBindings fills a 22-slot array: slot 0 is
 * the root ConstraintLayout, slot 1 the toolbar, and slots 2 to 21 the icon and label pairs. The
 * private constructor forwards these to FunctionsBinding, tags the root and requests a first bind.
 * No variables or observables exist, so the dirty-flag methods only track whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class EditToolsBinding extends FunctionsBinding {

    /**
     * Each icon sits on an even slot and its label on the next odd one, for example iv_fade at 16
     * and tv_fade at 17; a new tool must keep that pairing and raise the size passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_change_speed, 2);
        sViewsWithIds.put(R.id.tv_change_speed, 3);
        sViewsWithIds.put(R.id.iv_split_audio, 4);
        sViewsWithIds.put(R.id.tv_split_audio, 5);
        sViewsWithIds.put(R.id.iv_remove_part, 6);
        sViewsWithIds.put(R.id.tv_remove_part, 7);
        sViewsWithIds.put(R.id.iv_set_volume, 8);
        sViewsWithIds.put(R.id.tv_set_volume, 9);
        sViewsWithIds.put(R.id.iv_voice_changer, 10);
        sViewsWithIds.put(R.id.tv_three, 11);
        sViewsWithIds.put(R.id.iv_3d_audio, 12);
        sViewsWithIds.put(R.id.tv_3d_audio, 13);
        sViewsWithIds.put(R.id.iv_compress, 14);
        sViewsWithIds.put(R.id.tv_compress, 15);
        sViewsWithIds.put(R.id.iv_fade, 16);
        sViewsWithIds.put(R.id.tv_fade, 17);
        sViewsWithIds.put(R.id.iv_equalizer, 18);
        sViewsWithIds.put(R.id.tv_equalizer, 19);
        sViewsWithIds.put(R.id.iv_tag_editor, 20);
        sViewsWithIds.put(R.id.tv_tag_editor, 21);
    }

    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EditToolsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root plus slots 1 to 21 registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private EditToolsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Icons go first, in slot order 12, 2, 14, 18, 16, 6, 8, 4, 20, 10. Then comes the header,
        // which is wrapped with EditHeaderBinding.bind only when slot 1 is present and is null
        // otherwise. Labels follow in the matching order 13, 3, 15, 19, 17, 7, 9, 5, 21, 11, each
        // label slot one above its icon's.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , bindings[1] != null ? app.ui.binding.EditHeaderBinding.bind((android.view.View) bindings[1]) : null
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding on the root, so
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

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


    /**
     * Nothing is written to views here; clearing the flag is all that stops hasPendingBindings
     * from returning true.
     */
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
