/*
 * Cancel handler for FadeActivity: it dismisses progressDialog, deletes and rescans an existing
 * outputFile, and sets the activity's cancelled flag.
 */
package app.audio.listeners;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

public final class FadeCancelCallback implements ProgressDialog.CancelCallback {
    /**
     * Set once; onCancel reads progressDialog and outputFile from the activity when it runs, not
     * at construction.
     */
    public final FadeActivity activity;

    public FadeCancelCallback(FadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        FadeActivity act = activity;
        // Deletion and rescan happen only when a dialog was showing and the output file exists.
        if (act.progressDialog != null) {
            act.progressDialog.dismiss();
            if (act.outputFile.exists()) {
                MediaUtils.deleteAndScan(act, act.outputFile.getAbsolutePath());
                MediaUtils.broadcastScanFile(act, act.outputFile);
            }
        }
        // Set even when no dialog was showing. FadeClickListener resets it to false before each
        // run.
        act.cancelled = true;
    }
}
