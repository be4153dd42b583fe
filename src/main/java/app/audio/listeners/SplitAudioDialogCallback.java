/*
 * Cancel handler for the split progress dialog. It stops the job, removes the partial output and
 * flags the activity as cancelled for the observer.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

public final class SplitAudioDialogCallback implements ProgressDialog.CancelCallback {
   public final SplitAudioActivity activity;

   public SplitAudioDialogCallback(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCancel() {
      // The split is dropped first, so it cannot write the parts again once they are deleted.
      if(this.activity.subscription != null) {
         this.activity.subscription.dispose();
      }

      if(this.activity.progressDialog != null) {
         this.activity.progressDialog.dismiss();
         // Only outputFile, the _00 part, is deleted here.
         if(this.activity.outputFile.exists()) {
            MediaUtils.deleteAndScan(this.activity, this.activity.outputFile.getAbsolutePath());
            MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
         }
      }

      // This is set even without a dialog, so a later onComplete skips the exit prompt and the
      // refresh event.
      this.activity.cancelled = true;
   }
}
