/*
 * Binds the play-control layout. mapBindings fills nine slots, with the root ConstraintLayout at 0
 * and eight child views at 1 to 8, and the private constructor passes them to
 * PlayControlBaseBinding in its order and requests a first bind. Only a single dirty flag is
 * managed, since no variables or observables are bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class PlayControlBinding extends PlayControlBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_play_pause, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.sb_play_merge, 3);
        sViewsWithIds.put(R.id.tv_current, 4);
        sViewsWithIds.put(R.id.tv_line, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.iv_prev, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
    }

    public long mDirtyFlags = -1L;

    public PlayControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PlayControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slots 8, 1, 7, 3, 4, 5, 2, 6, 0: next, play/pause, previous, seek bar,
        // current, line, name, time, then the root, which becomes playControlLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.SeekBar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Uses the field the parent constructor just set, which is the same root view as slot 0.
        this.playControlLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
     * There are no expressions to evaluate, so a pending bind ends with the flag at 0.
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
