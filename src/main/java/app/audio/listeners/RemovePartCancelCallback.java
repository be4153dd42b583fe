/*
 * Cancel handler for RemovePartActivity: it dismisses loadingDialog, deletes and rescans a partly
 * written outputFile, and marks the activity cancelled.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

public final class RemovePartCancelCallback implements ProgressDialog.CancelCallback {
    public final RemovePartActivity activity;

    public RemovePartCancelCallback(RemovePartActivity removePartActivity) {
        this.activity = removePartActivity;
    }

    @Override
    public final void onCancel() {
        RemovePartActivity activity = this.activity;
        // Here loadingDialog is the progress dialog; when it is null, the file cleanup is skipped
        // but cancelled is still set.
        BaseDialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Drop the partially written output file
            if (activity.outputFile.exists()) {
                MediaUtils.deleteAndScan(activity, activity.outputFile.getAbsolutePath());
                MediaUtils.broadcastScanFile(activity, activity.outputFile);
            }
        }
        activity.cancelled = true;
    }
}
