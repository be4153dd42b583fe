/*
 * Abstract base for a list screen binding that holds a RecyclerView, a title TextView and two
 * optional nested bindings, one for a header toolbar and one for play controls, all supplied by a
 * subclass through the constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Marked nullable, so callers must check it before use, unlike rvList and tvTitle.
     */
    @Nullable
    public final app.ui.binding.PlayControlBaseBinding playControl;
    @Nullable
    public final app.ui.binding.EditHeaderBinding toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    public BaseListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , androidx.recyclerview.widget.RecyclerView rvList
        , app.ui.binding.EditHeaderBinding toolbar
        , app.ui.binding.PlayControlBaseBinding playControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.playControl = playControl;
        this.tvTitle = tvTitle;
    }
}
