/*
 * Abstract base for a progress dialog binding that exposes a title, a message, a ProgressBar and a
 * progress-info TextView, which a subclass supplies in constructor order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDialogTitle;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.ProgressBar convertProgressBar;
    @NonNull
    public final android.widget.TextView progressInfor;
    /**
     * TextView parameters come both before and after the ProgressBar, so swapping two same-typed
     * arguments still compiles but shows text in the wrong view.
     */
    public BaseProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDialogTitle
        , android.widget.TextView tvMessage
        , android.widget.ProgressBar convertProgressBar
        , android.widget.TextView progressInfor
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogTitle = tvDialogTitle;
        this.tvMessage = tvMessage;
        this.convertProgressBar = convertProgressBar;
        this.progressInfor = progressInfor;
    }
}
