/*
 * Click handler that pauses result playback and opens the shared rename dialog for the first
 * result file.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.dialog.RenameDialog;

public final class RenameClickListener implements View.OnClickListener {
   public final ResultActivity activity;

   public RenameClickListener(ResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (activity.playlistController != null) {
         activity.playlistController.playbackController.pause();
      }

      // Renaming applies only outside resultMode 1, and always to the first item.
      if (activity.resultMode != 1) {
         RenameDialog renameDialog = activity.renameDialog;
         renameDialog.mode = "rename";
         // The full file name, extension included, is kept in displayName so RenameConfirmListener
         // can find the source file. The name must contain a dot, and the text before the last dot
         // becomes the suggested name, so song.mp3 gives song.
         String fileName = activity.getFileName(activity.audioItems.get(0).filePath);
         activity.displayName = fileName;
         String displayName = fileName.substring(0, fileName.lastIndexOf("."));
         renameDialog.newName = displayName;
         renameDialog.initialName = activity.getResources().getString(R.string.all_title_dialog_rename);
         renameDialog.callback = new RenameConfirmListener(activity, displayName);
         renameDialog.showWithOptions(true, false);
      }
   }
}
