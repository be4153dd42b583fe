/*
 * Starts the split screen's save flow once a split point is chosen. It checks the seek bar
 * position, pauses preview playback and opens a rename dialog whose answer goes to
 * SplitAudioRenameCallback. The two share their state through fields on the activity.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import app.dialog.RenameDialog;
import app.ui.binding.SeekBarBaseBinding;

public final class SplitAudioClickListener implements View.OnClickListener {
   public final SplitAudioActivity activity;

   public SplitAudioClickListener(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int progress = ((SeekBarBaseBinding)this.activity.binding).rgSeekbar.getProgress();
      // For a track of 180000, positions 0 and 180000 show the select-part toast, while 90000
      // opens the dialog. With no track, the duration counts as 0, so any nonzero position passes
      // and reaches the is_empty toast.
      int duration = this.activity.trackInfo == null ? 0 : (int)this.activity.trackInfo.duration;
      // the split point must lie inside the track
      if(progress != 0 && progress != duration) {
         // Cleared so that the observer posts its refresh event for the new job.
         this.activity.cancelled = false;
         if(this.activity.playerController != null) {
            this.activity.playerController.playbackController.pause();
         }

         if(this.activity.trackInfo != null) {
            // outputName also serves as the suggested name, so title "Talk" gives "Talk_split".
            // The callback later overwrites it with the chosen name.
            this.activity.outputName = this.activity.trackInfo.title + "_split";
            this.activity.renameDialog = new RenameDialog(this.activity);
            this.activity.renameDialog.mode = "rename";
            this.activity.renameDialog.newName = this.activity.outputName;
            this.activity.renameDialog.initialName = this.activity.getResources().getString(R.string.all_title_dialog_rename);
            this.activity.renameDialog.callback = new SplitAudioRenameCallback(this.activity);
            this.activity.renameDialog.showWithOptions(true, false);
         } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
         }
      } else {
         Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_the_part_to_split), Toast.LENGTH_LONG).show();
      }

   }
}
