/*
 * Cancel handler for a job in AudioActivity: it closes the activity's dialogHelper, deletes the
 * given file if it exists, sends a media scan, and marks the activity cancelled.
 */
package app.audio.listeners;

import app.base.BaseDialog;
import app.dialog.ProgressDialog.CancelCallback;
import app.media.MediaUtils;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.io.File;

/**
 * 用户取消操作后的回调
 */
public final class Audio3dCancelCallback implements CancelCallback {

  public final AudioActivity activity;
  /**
   * This is the file that is checked and deleted on cancel.
   */
  public final File file;

  public Audio3dCancelCallback(AudioActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  @Override
  public final void onCancel() {
    // The output is deleted and rescanned only when the dialog exists and the file is present.
    // cancelled is set in every case.
    AudioActivity activity = this.activity;
    File file = this.file;
    BaseDialog dialog = activity.dialogHelper;
    if (dialog != null) {
      dialog.dismiss();
      if (file.exists()) {
        MediaUtils.deleteAndScan(activity, file.getAbsolutePath());
        // The scan broadcast goes to the activity's outputFile, not to the file field deleted just
        // above.
        MediaUtils.broadcastScanFile(activity, activity.outputFile);
      }
    }

    activity.cancelled = true;
  }

}
