/*
 * Abstract base for a mix screen binding that holds a RecyclerView and optional nested bindings
 * for a header toolbar and play controls; the constructor stores them after the ViewDataBinding
 * setup.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMixListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMix;
    /**
     * May be null, so code that reaches it through this base type must check it before use.
     */
    @Nullable
    public final app.ui.binding.PlayControlBaseBinding playControl;
    @Nullable
    public final app.ui.binding.EditHeaderBinding toolbar;
    public BaseMixListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMix
        , app.ui.binding.EditHeaderBinding toolbar
        , app.ui.binding.PlayControlBaseBinding playControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMix = rvMix;
        this.toolbar = toolbar;
        this.playControl = playControl;
    }
}
