/*
 * Deletes the audio item behind a DeleteDialog when the confirm view is clicked. Through the
 * ConvertCallbackAdapter listener it reaches the owning holder and copies its item and index onto
 * the host fragment's selection fields. It then asks MediaUtils to delete the file's media entry
 * with request code 1000.
 */
package app.audio.dialog;

import android.content.IntentSender;
import android.net.Uri;
import android.view.View;

import app.media.MediaUtils;
import app.menu.ConvertCallbackAdapter;

import java.io.File;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteDialog dialog;

    public DeleteConfirmClickListener(DeleteDialog deleteDialog) {
        this.dialog = deleteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteDialog deleteDialog = this.dialog;
        ConvertCallbackAdapter convertCallbackAdapter = (ConvertCallbackAdapter) deleteDialog.listener;
        convertCallbackAdapter.owner.host.selectedItem = convertCallbackAdapter.owner.item;
        convertCallbackAdapter.owner.host.selectedPosition = convertCallbackAdapter.owner.index;
        try {
            MediaUtils.deleteMedia(convertCallbackAdapter.owner.host.getActivity(), Uri.fromFile(new File(convertCallbackAdapter.owner.item.filePath)), 1000);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not the delete request threw.
        deleteDialog.dismiss();
    }
}
