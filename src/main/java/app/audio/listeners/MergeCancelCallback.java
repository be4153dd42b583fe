/*
 * Cancel handler for MergeActivity. Unlike the other cancel callbacks, it sets no cancelled flag;
 * it writes isReordered instead, after dismissing progressDialog and removing any existing
 * outputFile.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog.CancelCallback;
import app.media.MediaUtils;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

public final class MergeCancelCallback implements CancelCallback {

  public final MergeActivity activity;

  public MergeCancelCallback(MergeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel() {
    // isReordered is set only when progressDialog exists, together with dismissing it and deleting any
    // existing outputFile.
    MergeActivity activity = this.activity;
    BaseDialog dialog = activity.progressDialog;
    if (dialog != null) {
      dialog.dismiss();
      if (activity.outputFile.exists()) {
        MediaUtils.deleteAndScan(activity, activity.outputFile.getAbsolutePath());
        MediaUtils.broadcastScanFile(activity, activity.outputFile);
      }

      // Left unchanged when progressDialog is null.
      activity.isReordered = true;
    }

  }
}
