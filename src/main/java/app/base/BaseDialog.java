/*
 * Wraps an AlertDialog around a layout inflated and bound through data binding. The dialog is
 * built lazily on the first showWithOptions and then reused, and a DialogDismissListener forwards
 * each dismissal to onDismissed. Shows are skipped while the owning activity is finishing, and
 * onShown runs after each show attempt.
 */
package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialog<T extends Context, BD extends ViewDataBinding> {
    public BD binding;
    public AlertDialog.Builder builder;
    public T context;
    public AlertDialog dialog;
    public final View view;

    public abstract void onDismissed();

    public abstract void onShown();

    public BaseDialog(T t, int i) {
        this.context = t;
        this.builder = new AlertDialog.Builder(this.context);
        // Inflated with no parent, so the layout's root params are not applied against a
        // container.
        this.view = LayoutInflater.from(this.context).inflate(i, null);
        // Reuse an existing binding, otherwise resolve one from the layout tag.
        // Without an existing binding, a root tag that names no layout fails construction.
        ViewDataBinding viewBinding = DataBindingUtil.bind(this.view);
        this.binding = (BD) viewBinding;
    }

    /**
     * A context that is not an Activity makes the cast throw; activity stays null and the dialog
     * is still shown.
     */
    public void show() {
        Activity activity = null;
        try {
            activity = (Activity) this.context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity == null || !activity.isFinishing()) {
            showWithOptions(true, false);
        }
    }

    public void showWithOptions(boolean canceledOnTouchOutside, boolean shouldFixLayout) {
        this.builder.setView(this.view);
        // The dialog and its dismiss listener are created only once, and later calls reuse them.
        if (this.dialog == null) {
            this.dialog = this.builder.create();
            this.dialog.setOnDismissListener(new DialogDismissListener(this));
        }
        // One flag controls both outside-touch and back-button cancelling, so they are always on
        // or off together.
        this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.dialog.setCancelable(canceledOnTouchOutside);
        try {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The soft-input mode is applied only when shouldFixLayout is true.
                if (shouldFixLayout) {
                    window.setSoftInputMode(5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity activity = null;
        try {
            activity = (Activity) this.context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity == null || !activity.isFinishing()) {
            try {
                // A BadTokenException is swallowed, and onShown still runs even when the window
                // was not shown.
                this.dialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            onShown();
        }
    }

    /**
     * This does nothing before the first show, because dialog is still null.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
