/*
 * Cancel handler for EqualizerActivity's processing. It reads progressDialog and outputFile from
 * the activity when called, so it acts on whichever run is current; it dismisses the dialog,
 * deletes and rescans an existing output, and sets cancelled.
 */
package app.audio.listeners;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

/**
 * On cancel, closes the progress dialog and removes any output file already written.
 */
public final class EqualizerCancelCallback implements ProgressDialog.CancelCallback {
    /**
     * Only the activity is stored; no run state is copied into the callback.
     */
    public final EqualizerActivity activity;

    public EqualizerCancelCallback(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }

    @Override
    public final void onCancel() {
        EqualizerActivity equalizerActivity = this.activity;
        if (equalizerActivity.progressDialog != null) {
            equalizerActivity.progressDialog.dismiss();
            // Cleanup only runs while a dialog exists and the file is present.
            if (equalizerActivity.outputFile.exists()) {
                MediaUtils.deleteAndScan(equalizerActivity, equalizerActivity.outputFile.getAbsolutePath());
                // The scan broadcast for the same file follows the delete, still inside the
                // existence check.
                MediaUtils.broadcastScanFile(equalizerActivity, equalizerActivity.outputFile);
            }
        }
        // Set on every cancel, even when there is no dialog.
        equalizerActivity.cancelled = true;
    }
}
