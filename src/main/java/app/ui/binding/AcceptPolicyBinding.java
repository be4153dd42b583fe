package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bribevan.audioeditor.mp3.freeconverter.R;

public class AcceptPolicyBinding extends BaseLottieBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so numbering
     * starts at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.animation_view, 1);
        viewIds.put(R.id.tv_accept_continue, 2);
        viewIds.put(R.id.tv_content_policy, 3);
    }
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public AcceptPolicyBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 passed here equals the root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private AcceptPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 must hold the animation view and the two text views, in the types cast
        // here.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs only after every field is set.
        invalidateAll();
    }

    /**
     * Clears all pending flags under the lock that hasPendingBindings() and invalidateAll() also
     * use.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0 ;
        }
    }

    /**
     * Pending while any dirty bit is set.
     */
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
