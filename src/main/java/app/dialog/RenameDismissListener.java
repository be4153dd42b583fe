/*
 * Cancel-button handler that hides the keyboard through the dialog's context and then dismisses
 * the dialog without calling its rename callback.
 */
package app.dialog;

import android.view.View;

import app.media.MediaUtils;

public final class RenameDismissListener implements View.OnClickListener {

    public final RenameDialog dialog;

    public RenameDismissListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog dialog = this.dialog;
        MediaUtils.hideKeyboard(dialog.context4);
        dialog.dismiss();
    }
}
