/*
 * Binds the audio edit layout: the public constructor maps the root's views into six slots, and
 * the private one casts them into BubbleSeekBaseBinding and links the two included layouts as
 * child bindings. Dirty state lives in dirtyFlags under the object's lock. invalidateAll() marks
 * this binding and both includes, requestRebind() schedules the work, and executeBindings() clears
 * the flags and runs the includes' pending bindings. Variables and field changes are ignored, so
 * bindings rerun only after invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.xw.repo.BubbleSeekBar;

public class AudioEditBinding extends BubbleSeekBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includeSet =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        int layoutId = R.layout.view_audio_top;
        // Both includes sit under slot 0, the root, and fill slots 2 and 3 with the bindings for
        // view_audio_top and view_control_play; the size 6 matches the slot count passed to
        // mapBindings().
        includeSet.setIncludes(
                0,
                new String[] { "view_audio_top", "view_control_play" },
                new int[] { 2, 3 },
                new int[] { layoutId, R.layout.view_control_play });
        // Plain views take the remaining slots 1, 4 and 5, so each index from 0 to 5 is used once.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.rg_seekbar, 4);
        viewIds.put(R.id.tv_content, 5);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1, but the constructor's invalidateAll() sets it to 4, and executeBindings() then
     * drops it to 0.
     */
    public long dirtyFlags = -1L;
    public AudioEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeSet, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private AudioEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the raw toolbar view, which EditHeaderBinding.bind() wraps only when it was
        // found; the other slots are cast to their types, and 2 is the local field count.
        super(bindingComponent, root, 2, (BubbleSeekBar) bindings[4],
                bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[5], (BaseSongItemBinding) bindings[2], (PlayControlBaseBinding) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding gets this binding as its container; a null include is skipped.
        ViewDataBinding chain0 = this.viewAudioTop;
        if (chain0 != null) {
            setContainedBinding(chain0);
        }
        ViewDataBinding chain1 = this.viewControlPlay;
        if (chain1 != null) {
            setContainedBinding(chain1);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears own flags, then runs executeBindingsOn on both includes without a null check, so both
     * must exist.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0 ;
        }
        executeBindingsOn(viewAudioTop);
        executeBindingsOn(viewControlPlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewAudioTop.hasPendingBindings()) {
            return true;
        }
        if (viewControlPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Own dirty bit here is 4, not 1; both includes are marked before requestRebind() is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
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
