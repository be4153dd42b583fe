/*
 * Cancel handler for the mix progress dialog. It closes the dialog, removes a partial mixed file
 * and marks the activity cancelled.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

import app.dialog.ProgressDialog;
import app.media.MediaUtils;

public final class MixDialogCallback implements ProgressDialog.CancelCallback {
   public final MixActivity activity;

   public MixDialogCallback(MixActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCancel() {
      if(this.activity.dialog != null) {
         this.activity.dialog.dismiss();
         if(this.activity.mixedFile.exists()) {
            // The partial file is deleted, and its path is then broadcast for scanning.
            MediaUtils.deleteAndScan(this.activity, this.activity.mixedFile.getAbsolutePath());
            MediaUtils.broadcastScanFile(this.activity, this.activity.mixedFile);
         }
      }

      // This is set on every cancel, even when dialog is null.
      this.activity.cancelled = true;
   }
}
