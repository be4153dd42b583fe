/*
 * Abstract base for a format-conversion dialog binding that exposes the name EditText, the format
 * Spinner and three TextViews: cancel, convert and format label. A subclass maps the inflated
 * views into the constructor by position. ViewDataBinding handles the rest of the setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFormatDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.Spinner spFormat;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConvert;
    @NonNull
    public final android.widget.TextView tvFormat;
    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order; several
     * parameters share the TextView type, and swapping two of them still compiles but binds the
     * wrong view.
     */
    public BaseFormatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clFormat
        , android.widget.EditText etName
        , android.widget.Spinner spFormat
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConvert
        , android.widget.TextView tvFormat
        , android.widget.TextView tvName
        , android.widget.TextView tvRotateAudioFromLeftTo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.spFormat = spFormat;
        this.tvCancel = tvCancel;
        this.tvConvert = tvConvert;
        this.tvFormat = tvFormat;
    }
}
