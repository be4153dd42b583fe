// Stand-in for the androidx data-binding runtime (the data-binding AARs are not served here):
// written from this app's callers, with only the members they use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;

/**
 * Base of every binding class: keeps the root view, maps the layout's views into the slots the
 * subclass casts, and runs pending bindings on the main thread after a rebind request.
 */
public abstract class ViewDataBinding {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            // Runs even while the root is detached. From API 19, the library waits until the root
            // is attached again.
            executePendingBindings();
        }
    };

    /**
     * Ignores bindingComponent and localFieldCount. The library keeps the component and makes
     * localFieldCount listener slots for observed fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Asks for the pending bindings to run on the next main-loop turn; an included binding asks
     * the binding that contains it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to a main-thread Handler on every API level. From API 16, the library uses a
        // Choreographer frame callback.
        MAIN.post(rebind);
    }

    /**
     * Runs this binding's pending bindings now, its includes' with them.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /**
     * Makes an included binding send its rebind requests through this one.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    /**
     * Collects the views of a layout into numBindings slots: the root (tag "layout/name_0") in
     * slot 0, a view tagged "binding_N" in slot N, the first view with an id in viewsWithIds in
     * that id's slot, and each data-binding include of a tagged view, looked up in child order
     * by its root tag "layout/name_0", bound to its own binding in the slot given for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        boolean tagged = true;
        if (isRoot && text.startsWith("layout")) {
            // A root tag whose suffix after the last '_' is not a number throws here; the library
            // leaves such a root unbound.
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else {
            tagged = false;
            if (view.getId() != View.NO_ID && viewsWithIds != null) {
                index = viewsWithIds.get(view.getId(), -1);
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = tagged && includes != null ? includes.layouts[index] : null;
        int next = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int found = -1;
            for (int j = next; layouts != null && j < layouts.length && found < 0; j++) {
                // Only includes with a single root match. The library also binds a merge include
                // spread over several children as one binding.
                if (("layout/" + layouts[j] + "_0").equals(child.getTag())) {
                    found = j;
                }
            }
            if (found >= 0) {
                bindings[includes.indexes[index][found]] = DataBindingUtil.bind(bindingComponent,
                        child, includes.layoutIds[index][found]);
                next = found + 1;
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The data-binding includes of a layout, kept per slot of the view that holds them.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Names the layouts included under the view in slot index, the slots their bindings take
         * and their layout ids.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
