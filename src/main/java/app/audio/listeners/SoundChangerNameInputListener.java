package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.dialog.RenameDialog.RenameCallback;
import app.dialog.VoiceChangeDialog;
import app.dialog.VoiceChangeClickListener;
import app.media.MediaUtils;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

import java.io.File;
import io.reactivex.disposables.CompositeDisposable;

public final class SoundChangerNameInputListener implements RenameCallback {

  public final SoundChangerActivity activity;

  public SoundChangerNameInputListener(SoundChangerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNameChosen(String name) {
    SoundChangerActivity activity = this.activity;
    // The rename dialog is dismissed and the keyboard hidden before the name is checked.
    activity.outputName = name;
    activity.dialog.dismiss();
    MediaUtils.hideKeyboard(activity);
    if (TextUtils.isEmpty(activity.outputName)) {
      Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), 1).show();
    } else if (new File(activity.outputDir, activity.outputName + ".mp3").exists()) {
      // the final file is <name>.mp3: a name already taken is refused, as on the other screens
      Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), 1).show();
    } else {
      activity.outputFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + activity.outputName + ".wav");
      // An existing file with the same name is deleted, so the new output takes its place.
      if (activity.outputFile2.exists()) {
        activity.outputFile2.delete();
      }

      activity.progressDialog = new VoiceChangeDialog(activity);
      activity.progressDialog.showWithOptions(false, false);
      // Stop: the dialog's own handling (dismiss, then FFmpeg.cancel()), and the running chain is
      // dropped, which stops SoundTouch and keeps the final conversion and the result screen away.
      View.OnClickListener stop = new VoiceChangeClickListener(activity.progressDialog);
      activity.progressDialog.binding.btStop.setOnClickListener(view -> {
        stop.onClick(view);
        activity.disposables.clear();
        // the temporary wav files go with the work they were for
        if (activity.tempFile != null) {
          activity.tempFile.delete();
        }
        new File(activity.outputDir, activity.outputName + ".wav").delete();
      });
      // Clear all pending subscriptions
      CompositeDisposable disposables = activity.disposables;
      disposables.clear();
      // The extension is the text after the last dot of the file name, so "song.mp3" gives "mp3".
      // A name with no dot yields the whole name.
      String filePath = activity.trackInfo.filePath;
      String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
      String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
      // Only an exact lower-case "wav" is processed directly. Anything else is first converted to
      // cache_<name>.wav in BRIBEVAN.
      if (extension.equals("wav")) {
        activity.processAudio();
      } else {
        activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/cache_" + fileName + ".wav");
        activity.convertFile(activity.trackInfo.filePath, activity.tempFile.getAbsolutePath(), true);
      }

    }
  }

}
