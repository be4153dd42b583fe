/*
 * Handles cancelling the conversion progress dialog. It sets the activity's cancelled flag; if a
 * progress dialog exists, it also dismisses it, deletes any partly written output file and
 * broadcasts a scan for that file.
 */
package app.video.listener;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;

public final class ConvertCallback implements ProgressDialog.CancelCallback {
    public final VideoToAudioActivity me;

    @Override
    public final void onCancel() {
        VideoToAudioActivity cancelDialog = me;

        cancelDialog.cancelled = true;

        BaseDialog pendingDialog = cancelDialog.pendingDialog;

        if (pendingDialog != null) {

            pendingDialog.dismiss();

            // Delete the output file.
            if (cancelDialog.outputFile.exists()) {
                // outputFile is the same path ConvertEmitter writes to: tempFile plus the chosen
                // name and .mp3.
                MediaUtils.deleteAndScan(
                        cancelDialog,
                        cancelDialog.outputFile.getAbsolutePath()
                );
                MediaUtils.broadcastScanFile(
                        cancelDialog,
                        cancelDialog.outputFile
                );
            }

        }
    }

    public ConvertCallback(
            VideoToAudioActivity cancelDialog
    ) {
        me = cancelDialog;
    }
}
