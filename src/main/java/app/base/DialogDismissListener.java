/*
 * Connects an AlertDialog's dismiss event to the owning BaseDialog.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whether by cancel, outside touch or dismiss().
        this.dialog.onDismissed();
    }
}
