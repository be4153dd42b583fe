// Stand-in for the androidx data-binding runtime (the data-binding AARs are not served here):
// written from this app's callers, with only the members they use.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout's inflated root into its binding class, and a root tag back into the layout id.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /**
     * The layout id for a root tag "layout/name_0", 0 when the tag names no layout of this mapper.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the libraries this one's layouts depend on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
