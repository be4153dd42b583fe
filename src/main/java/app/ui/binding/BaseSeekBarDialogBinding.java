/*
 * Holds the views a seek-bar dialog uses at run time: a name EditText, a BubbleSeekBar for picking
 * a value, a TextView used as the convert control and one that shows progress. The subclass
 * supplies them by position, and ViewDataBinding handles the rest.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for Audio3dDialogBinding. Only etName, rgSeekbar, tvConvert and tvProgress are kept as
 * fields, but callers must still pass all twelve views in the listed order.
 */
public abstract class BaseSeekBarDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final com.xw.repo.BubbleSeekBar rgSeekbar;
    @NonNull
    public final android.widget.TextView tvConvert;
    @NonNull
    public final android.widget.TextView tvProgress;
    /**
     * The last eight parameters are all TextView, so a shifted argument among them still compiles;
     * match each position to the view id it came from.
     */
    public BaseSeekBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clText
        , android.widget.EditText etName
        , android.widget.LinearLayout flSeekbar
        , com.xw.repo.BubbleSeekBar rgSeekbar
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConvert
        , android.widget.TextView tvName
        , android.widget.TextView tvProgress
        , android.widget.TextView tvRightAndBackIn
        , android.widget.TextView tvRotateAudioFromLeftTo
        , android.widget.TextView tvSecond
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.rgSeekbar = rgSeekbar;
        this.tvConvert = tvConvert;
        this.tvProgress = tvProgress;
    }
}
