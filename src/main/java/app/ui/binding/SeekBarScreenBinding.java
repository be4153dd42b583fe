package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

/**
 * Binding whose layout nests two included layouts besides its own views.
 */
public class SeekBarScreenBinding extends SeekBarBaseBinding {

    public static final ViewDataBinding.c_2 includeSet =
            new ViewDataBinding.c_2(7);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        int layoutId = R.layout.view_audio_top;
        // The two included layouts take slots 2 and 3, which the constructor casts to their
        // binding types.
        includeSet.a(
                0,
                new String[] { "view_audio_top", "view_control_play" },
                new int[] { 2, 3 },
                new int[] { layoutId, R.layout.view_control_play });
        // Plain views use slots 1, 4, 5 and 6; with the root at 0 that makes the 7 slots requested
        // below.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.rg_seekbar, 4);
        viewIds.put(R.id.tv_start, 5);
        viewIds.put(R.id.tv_end, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SeekBarScreenBinding(d.m.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 7, includeSet, viewIds));
    }

    // Receives the views mapped once by k() in the public constructor.
    private SeekBarScreenBinding(d.m.c_2 bindingComponent, View root, Object[] bindings) {
        // tvEnd from slot 6 is passed before tvStart from slot 5, matching the base parameter
        // order.
        super(bindingComponent, root, 2, (SeekBar) bindings[4],
                bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[6], (TextView) bindings[5], (BaseSongItemBinding) bindings[2],
                (PlayControlBaseBinding) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding's m field is pointed at this binding; a null include is skipped.
        ViewDataBinding chain0 = this.viewAudioTop;
        if (chain0 != null) {
            chain0.m = this ;
        }
        ViewDataBinding chain1 = this.viewControlPlay;
        if (chain1 != null) {
            chain1.m = this ;
        }
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * Clears own flags, then calls d() on both includes without a null check, so both must exist.
     */
    @Override
    public void c() {
        synchronized(this) {
                dirtyFlags = 0 ;
        }
        viewAudioTop.d();
        viewControlPlay.d();
    }

    /**
     * Dirty when this binding or either include has pending changes; own flags are read first,
     * under the lock.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewAudioTop.g()) {
            return true;
        }
        if (viewControlPlay.g()) {
            return true;
        }
        return false;
    }

    /**
     * Own dirty bit here is 4, not 1; both includes are marked before m() is called.
     */
    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        viewAudioTop.h();
        viewControlPlay.h();
        m();
    }
}
