/*
 * Builds a BaseListBinding for a merge playback list. mapBindings fills five slots, with slot 2
 * holding an included play-control layout, and the private constructor hands the add-song label,
 * the recycler view, the header and that include to the base class. Invalidation, pending checks
 * and rebinds all reach the included play-control binding as well, which is registered as a child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class PlayMergeBinding extends BaseListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 for the root, 2 for view_control_play, and 1, 3 and 4 from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"view_control_play"},
                new int[]{2},
                new int[]{R.layout.view_control_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_play_merge, 3);
        sViewsWithIds.put(R.id.add_song, 4);
    }

    @NonNull
    public final ConstraintLayout root;

    public PlayMergeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlayMergeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, and a missing toolbar slot gives a null header binding
        // rather than an error.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
                , bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null
                , (PlayControlBaseBinding) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.playControl);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, just above the single local field slot passed to super.
            mDirtyFlags = 0x2L;
        }
        // playControl is dereferenced without a check, so the layout must include it; this call
        // also runs from the constructor.
        playControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, after this binding's own flags are cleared.
        executeBindingsOn(playControl);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
