/*
 * Cancel handler for ChangeSpeedActivity. It disposes the running subscription first, then closes
 * helper, deletes and rescans outputFile when it exists, and finally marks the activity cancelled.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog.CancelCallback;
import app.media.MediaUtils;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

/**
 * 取消处理回调
 */
public final class ChangeSpeedCancelCallback implements CancelCallback {

  public final ChangeSpeedActivity activity;

  public ChangeSpeedCancelCallback(ChangeSpeedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel() {
    // The output is deleted and rescanned only when the dialog exists and the file is present.
    // cancelled is set in every case.
    ChangeSpeedActivity activity = this.activity;
    // The conversion is dropped first, so it cannot write the file again once it is deleted.
    if (activity.subscription != null) {
      activity.subscription.dispose();
    }
    // Here helper is the progress dialog; when it is null, both the dismiss and the file cleanup
    // are skipped.
    BaseDialog dialog = activity.helper;
    if (dialog != null) {
      dialog.dismiss();
      if (activity.outputFile.exists()) {
        MediaUtils.deleteAndScan(activity, activity.outputFile.getAbsolutePath());
        MediaUtils.broadcastScanFile(activity, activity.outputFile);
      }
    }

    activity.cancelled = true;
  }
}
