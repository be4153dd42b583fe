/*
 * Opens the rename dialog for the change-speed save, after pausing preview playback.
 * ChangeSpeedRenameCallback handles the dialog's answer and reads the fields set here on the
 * activity.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

import app.dialog.RenameDialog;

public final class ChangeSpeedRenameClick implements View.OnClickListener {
   public final ChangeSpeedActivity activity;

   public ChangeSpeedRenameClick(ChangeSpeedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Cleared so that the observer treats the coming job as not cancelled and posts its refresh
      // event.
      this.activity.cancelled = false;
      if (this.activity.playerController != null) {
         this.activity.playerController.playbackController.pause();
      }

      if(this.activity.trackInfo != null) {
         // The suggested name is the track title with a suffix, so "Intro" becomes
         // "Intro_AudioSpeed".
         String newName = this.activity.trackInfo.title + "_AudioSpeed";
         this.activity.dialog = new RenameDialog(this.activity);
         this.activity.dialog.mode = "rename";
         this.activity.dialog.newName = newName;
         this.activity.dialog.initialName = this.activity.getResources().getString(R.string.all_title_dialog_rename);
         this.activity.dialog.callback = new ChangeSpeedRenameCallback(this.activity);
         this.activity.dialog.showWithOptions(true, false);
      } else {
         // Without track info, no dialog opens and only a toast is shown.
         Toast.makeText(this.activity, this.activity.getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
      }
   }
}
