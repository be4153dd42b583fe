/*
 * Binds a screen with a title, a horizontal progress bar and a stop button. The public constructor
 * maps the root and three views into four slots, and the private one passes them to
 * ProgressStopBaseBinding. Its state is just dirtyFlags, set by invalidateAll(), cleared by
 * executeBindings() and read by hasPendingBindings(), each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class ProgressStopBinding extends ProgressStopBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are assigned here and slot 0 is the root, so the size passed to
        // mapBindings() is 4.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.progress_horizontal, 2);
        viewIds.put(R.id.bt_stop, 3);
    }
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public ProgressStopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private ProgressStopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: slot 3 is the button, slot 2 the progress bar and slot 1
        // the title, matching the base parameter order.
        super(bindingComponent, root, 0, (Button) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs only after the root is tagged and all fields are set.
        invalidateAll();
    }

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
     * Every variable id returns true while the value is dropped.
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
