/*
 * Closes a DeleteDialog without deleting anything. The listener is cast to ConvertCallbackAdapter
 * before dismissing, so a null listener or one of another type throws, and the dialog stays open.
 */
package app.audio.dialog;

import android.view.View;

import app.menu.ConvertCallbackAdapter;

public final class DeleteCancelClickListener implements View.OnClickListener {
    public final DeleteDialog dialog;

    public DeleteCancelClickListener(DeleteDialog deleteDialog) {
        this.dialog = deleteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteDialog deleteDialog = this.dialog;
        ((ConvertCallbackAdapter) deleteDialog.listener).getClass();
        deleteDialog.dismiss();
    }
}
