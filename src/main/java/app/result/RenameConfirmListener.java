/*
 * Applies a name chosen in the rename dialog to the first result file. It hides the keyboard,
 * renames the file inside its folder while keeping the extension, and asks the media scanner to
 * look at the old and new paths. It then updates the label, the activity's fileName and the
 * playlist, and posts an AudioFilesChangedEvent. It expects RenameClickListener to have set
 * displayName first.
 */
package app.result;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.model.AudioModel;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.ui.binding.ResultBaseBinding;
import app.util.AudioFilesChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public final class RenameConfirmListener implements RenameDialog.RenameCallback {
   public final ResultActivity activity;
   public final String originalName;

   public RenameConfirmListener(ResultActivity activity, String originalName) {
      this.activity = activity;
      this.originalName = originalName;
   }

   @Override
   public final void onNameChosen(String newName) {
      final ResultActivity activity = this.activity;
      String originalName = this.originalName;
      // Folder and extension come from activity.fileName, and the source file from displayName, so
      // both must describe the same file.
      activity.outputFile = new File(activity.fileName);
      String extension = MediaUtils.getExtension(activity.fileName);
      InputMethodManager keyboard = (InputMethodManager)activity.getSystemService("input_method");
      if (keyboard != null) {
         View rootView = activity.findViewById(android.R.id.content);
         IBinder token = rootView.getWindowToken();
         byte flags = 0;
         keyboard.hideSoftInputFromWindow(token, flags);
      }

      String folderPath = activity.outputFile.getParent();
      String text;
      if (!originalName.equals(newName)) {
         String displayName = activity.displayName;
         File source = new File(folderPath, displayName);
         // With displayName song.mp3 and newName tune, the folder's song.mp3 is renamed to
         // tune.mp3 in the same folder.
         String target = newName + "." + extension;
         File targetFile = new File(folderPath, target);
         // A name another file already has is refused, as an unchanged name is.
         if (targetFile.exists()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
            return;
         }
         // A failed rename or a missing source shows a toast and returns early, so the dialog
         // stays open and no state changes.
         if (source.exists() && source.renameTo(targetFile)) {
            MediaUtils.broadcastScanFile(activity, source);
            MediaUtils.broadcastScanFile(activity, targetFile);
         } else {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
            return;
         }

         TextView fileNameView = ((ResultBaseBinding)activity.binding).tvFileName;
         String shownName = newName;
         fileNameView.setText(shownName);
         StringBuilder builder = new StringBuilder();
         String newFileName = builder.append(folderPath).append("/").append(newName).append(".").append(extension).toString();
         activity.fileName = newFileName;
         List<AudioModel> items = activity.audioItems;
         // The replacement model carries only the new name and path, and reloading the playlist
         // shows it as the current item.
         AudioModel modifiedAudio = new AudioModel();
         text = newName + "." + extension;
         modifiedAudio.songName = text;
         modifiedAudio.filePath = newFileName;
         items.set(0, modifiedAudio);
         items = activity.audioItems;
         activity.playlistController.loadAudios(items);
         EventBus.getDefault().post(new AudioFilesChangedEvent());
         activity.renameDialog.dismiss();
      } else {
         text = activity.getResources().getString(R.string.name_exits);
         Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
      }
   }
}
