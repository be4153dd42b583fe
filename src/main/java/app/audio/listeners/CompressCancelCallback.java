/*
 * Cancel handler for CompressActivity. It reads the activity's helper dialog and outputFile when
 * called, dismisses the dialog, deletes and rescans a partly written output, and sets the
 * activity's cancelled flag.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

/**
 * Handles a cancel of the compress progress dialog.
 */
public final class CompressCancelCallback implements ProgressDialog.CancelCallback {

    /**
     * Set only in the constructor below; every other value is read from the activity when onCancel
     * runs.
     */
    public final CompressActivity activity;

    @Override
    public final void onCancel() {
        CompressActivity compressActivity = this.activity;
        BaseDialog baseDialog = compressActivity.helper;
        if (baseDialog != null) {
            baseDialog.dismiss();
            // A partly written output is deleted and rescanned. This is skipped entirely when
            // helper is null.
            if (compressActivity.outputFile.exists()) {
                MediaUtils.deleteAndScan(compressActivity, compressActivity.outputFile.getAbsolutePath());
                MediaUtils.broadcastScanFile(compressActivity, compressActivity.outputFile);
            }
        }
        // Set even when no dialog existed.
        compressActivity.cancelled = true;
    }

    /**
     * Takes the activity whose helper, outputFile and cancelled fields onCancel reads and writes.
     */
    public CompressCancelCallback(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }
}
