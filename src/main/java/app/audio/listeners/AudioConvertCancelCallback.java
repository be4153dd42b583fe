/*
 * Cancel handler for a conversion in AudioActivity, built with the output path to clean up. On
 * cancel it closes dialogHelper, deletes and rescans the file at that path if present, and marks
 * the activity cancelled.
 */
package app.audio.listeners;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.io.File;

public final class AudioConvertCancelCallback implements ProgressDialog.CancelCallback {
    public final AudioActivity activity;
    /**
     * A path string, not a File; a new File is built from it for both the existence check and the
     * scan broadcast.
     */
    public final String outputPath;

    public AudioConvertCancelCallback(AudioActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override

    public final void onCancel() {
        AudioActivity act = activity;
        String path = outputPath;

        // The partial output at outputPath is deleted and rescanned only while the dialog exists.
        if (act.dialogHelper != null) {
            act.dialogHelper.dismiss();
            if (new File(path).exists()) {
                MediaUtils.deleteAndScan(act, path);
                MediaUtils.broadcastScanFile(act, new File(path));
            }
        }
        // Set in every case. AudioExportSubscriber and AudioSaveSubscriber check it and skip their
        // completion steps.
        act.cancelled = true;
    }
}
