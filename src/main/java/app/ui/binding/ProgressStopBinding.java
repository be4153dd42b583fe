package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class ProgressStopBinding extends ProgressStopBaseBinding {

    /**
     * Root takes slot 0, so the three views use 1 to 3 and four slots are requested below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.progress_horizontal, 2);
        viewIds.put(R.id.bt_stop, 3);
    }
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until c() clears it.
     */
    public long dirtyFlags = -1L;
    public ProgressStopBinding(d.m.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped once by k() in the public constructor.
    private ProgressStopBinding(d.m.c_2 bindingComponent, View root, Object[] bindings) {
        // The base takes button, progress bar, then title, which is slot order 3, 2, 1 reversed.
        super(bindingComponent, root, 0, (Button) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // h() runs only after the root is tagged and all fields are set.
        h();
    }

    /**
     * Resets the dirty flags to zero under the lock.
     */
    @Override
    public void c() {
        synchronized(this) {
                dirtyFlags = 0 ;
        }
    }

    /**
     * Pending while any dirty bit is set.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 1 dirty, then calls m().
     */
    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        m();
    }
}
