/*
 * Cancel handler for SetVolumeActivity: it dismisses loadingDialog, deletes and rescans an
 * existing outputFile, and marks the run cancelled.
 */
package app.audio.listeners;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;

public final class SetVolumeCancelCallback implements ProgressDialog.CancelCallback {
    /**
     * Set once; onCancel reads the dialog and file from the activity at call time.
     */
    public final SetVolumeActivity activity;

    public SetVolumeCancelCallback(SetVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        SetVolumeActivity act = activity;
        // The partial output is deleted and rescanned only when a dialog was showing and the file
        // exists.
        if (act.loadingDialog != null) {
            act.loadingDialog.dismiss();
            if (act.outputFile.exists()) {
                MediaUtils.deleteAndScan(act, act.outputFile.getAbsolutePath());
                MediaUtils.broadcastScanFile(act, act.outputFile);
            }
        }
        // Set in every case. SetVolumeClickListener resets it to false before each run.
        act.cancelled = true;
    }
}
