/*
 * Binds a mix screen that embeds the play-control layout as a nested binding. mapBindings fills
 * four slots: the include goes in slot 2, already bound to its own binding class, the toolbar in
 * slot 1 is wrapped by EditHeaderBinding, and the RecyclerView is in slot 3. Each lifecycle method
 * handles its own dirty flag and then forwards to the nested binding, so invalidating, checking or
 * executing this binding covers the child too.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class MixBinding extends BaseMixListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized 4 to match the bindings array; setIncludes registers one
        // include under the root at index 0, stored in slot 2 and inflated from view_control_play.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"view_control_play"}
            , new int[] {2}
            , new int[] {R.layout.view_control_play});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_mix, 3);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public MixBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here; slot 2 is cast straight to PlayControlBaseBinding because
        // mapBindings already created that binding for the include.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , bindings[1] != null ? app.ui.binding.EditHeaderBinding.bind((android.view.View) bindings[1]) : null
                , (app.ui.binding.PlayControlBaseBinding) bindings[2]
                );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Registers the play-control binding as contained in this one, so the child's rebind
        // requests go through this binding.
        setContainedBinding(playControl);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        playControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playControl.hasPendingBindings()) {
            return true;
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
        // Runs the child's pending bindings after this binding's own flag is cleared, keeping
        // parent and child in step.
        playControl.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
