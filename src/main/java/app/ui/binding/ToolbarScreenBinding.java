/*
 * Binds a layout whose root is a LinearLayout holding a toolbar, app info and five rows. The
 * public constructor maps the root and seventeen id-tagged views into 18 slots, and the private
 * one casts them, in the base constructor's parameter order, and passes them to
 * ToolbarBaseBinding. With no variables or observed fields, dirtyFlags is the only state:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class ToolbarScreenBinding extends ToolbarBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 17 put each row next to its label, for example 8 and 9 for the privacy row,
        // and 0 is left for the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tv_toolbar_title, 2);
        viewIds.put(R.id.consent_iv_app_icon, 3);
        viewIds.put(R.id.tv_appname, 4);
        viewIds.put(R.id.tv_current_version, 5);
        viewIds.put(R.id.tv_update_available, 6);
        viewIds.put(R.id.consent_tv_update_btn, 7);
        viewIds.put(R.id.consent_view_privacy_policy, 8);
        viewIds.put(R.id.consent_tv_privacy_policy, 9);
        viewIds.put(R.id.consent_view_tos, 10);
        viewIds.put(R.id.consent_tv_tos, 11);
        viewIds.put(R.id.consent_view_checkupdate, 12);
        viewIds.put(R.id.consent_tv_checkupdate, 13);
        viewIds.put(R.id.consent_view_feedback, 14);
        viewIds.put(R.id.consent_tv_feedback, 15);
        viewIds.put(R.id.consent_view_rate, 16);
        viewIds.put(R.id.consent_tv_rate, 17);
    }

    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ToolbarScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    // Receives the views mapped once by mapBindings() in the public constructor.
    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: the icon and labels first (slots 3, 13, 15, 9, 17,
        // 11, 7), then the rows (12, 14, 8, 16, 10), then the toolbar in slot 1 and the remaining
        // texts 4, 5, 2, 6.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[13], (TextView) bindings[15],
                (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[7],
                (LinearLayout) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[8],
                (LinearLayout) bindings[16], (LinearLayout) bindings[10], (Toolbar) bindings[1],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6]);
        // The root is cast to LinearLayout, so the layout's top element must be one or this cast
        // throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
