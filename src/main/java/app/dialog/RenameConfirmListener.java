/*
 * Save-button handler that passes the tap to RenameDialog.confirm, which checks the typed name
 * before calling back.
 */
package app.dialog;

import android.view.View;

public final class RenameConfirmListener implements View.OnClickListener {

    public final RenameDialog dialog;

    public RenameConfirmListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.confirm();
    }
}
