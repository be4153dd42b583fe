/*
 * Cancel handler for TagEditorActivity's save. It disposes the running save first, then dismisses
 * progressDialog and deletes and rescans an existing outputFile. Last, it sets saveCancelled,
 * which is the flag this screen uses instead of cancelled. The flag is set even when there was no
 * dialog.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

/**
 * Handles a cancel of the tag editor's progress dialog.
 */
public final class TagEditorCancelCallback implements ProgressDialog.CancelCallback {

    /**
     * Set only in the constructor below; disposable, progressDialog and outputFile are all read
     * from it when onCancel runs.
     */
    public final TagEditorActivity activity;

    @Override
    public final void onCancel() {
        TagEditorActivity tagEditorActivity = this.activity;
        // The save is dropped first, so it cannot write the file again once it is deleted.
        if (tagEditorActivity.disposable != null) {
            tagEditorActivity.disposable.dispose();
        }
        BaseDialog baseDialog = tagEditorActivity.progressDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
            // Deletes outputFile itself when it exists and then rescans it. This runs only when
            // progressDialog is set.
            if (tagEditorActivity.outputFile.exists()) {
                MediaUtils.deleteAndScan(tagEditorActivity, tagEditorActivity.outputFile.getAbsolutePath());
                MediaUtils.broadcastScanFile(tagEditorActivity, tagEditorActivity.outputFile);
            }
        }
        // TagEditorTaskCallback reads this flag and then skips finishing the screen.
        tagEditorActivity.saveCancelled = true;
    }

    /**
     * Takes the activity whose save state onCancel tears down.
     */
    public TagEditorCancelCallback(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }
}
