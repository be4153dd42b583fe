/*
 * Builds a media item binding from an inflated view. Five ids map to slots 1 to 5,
 * ViewDataBinding.mapBindings fills a six-entry array with slot 0 as the root layout, and the
 * private constructor casts the slots into the base class fields. A dirty flag guarded by the
 * object's lock records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class MediaItemBinding extends MediaItemBaseBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_music, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_duration_video, 3);
        viewsWithIds.put(R.id.tv_size_video, 4);
        viewsWithIds.put(R.id.iv_more, 5);
    }

    /**
     * Reads as -1 until the constructor's invalidateAll() sets it to 0x1, since the initializer
     * runs after super(...).
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public MediaItemBinding(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // receives the views looked up once by the public constructor
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional against the base constructor. For example, slot 5 (R.id.iv_more)
        // becomes ivMore and slot 1 (R.id.iv_music) becomes ivMusic.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves a rebind pending until executeBindings() clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Uses the lock so hasPendingBindings() never reads a half-written long.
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
            // Sets bit 0x1, then calls requestRebind() after the lock.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }
}
