/*
 * Handles the name entered for a split. It checks the name, starts SplitAudioSubscriber on the io
 * scheduler with SplitAudioObserver on the main thread, and sets the progress dialog's cancel
 * handler. All state passes through fields on the activity, which the subscriber and observer read
 * later.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import java.io.File;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SplitAudioRenameCallback implements RenameDialog.RenameCallback {
   public final SplitAudioActivity activity;

   public SplitAudioRenameCallback(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNameChosen(String name) {
      // Stored before the checks, so an empty or clashing name still replaces the suggested
      // outputName.
      this.activity.outputName = name;
      // The path uses the source track's extension. Only this exact path is checked for existence
      // below.
      // It is the first part, <name>_00, that the split writes.
      this.activity.outputFile = new File(Environment.getExternalStoragePublicDirectory("Music"), "/BRIBEVAN/" + name + "_00." + MediaUtils.getExtension(this.activity.trackInfo.filePath));
      this.activity.progressDialog = new ProgressDialog(this.activity);
      if(!TextUtils.isEmpty(name)) {
         if(!this.activity.outputFile.exists()) {
            MediaUtils.hideKeyboard(this.activity);
            this.activity.renameDialog.dismiss();
            // outputDir is set here before subscribing, because the subscriber builds its output
            // path from it.
            this.activity.outputDir = new File(Environment.getExternalStoragePublicDirectory("Music"), "/BRIBEVAN");
            (new ObservableCreate(new SplitAudioSubscriber(this.activity))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplitAudioObserver(this.activity));
            // Progress and completion are posted to the main thread, so they reach the dialog only
            // after this method has shown it.
            this.activity.progressDialog.showWithOptions(false, false);
         } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
         }
      } else {
         Toast.makeText(this.activity, this.activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_LONG).show();
      }

      // This is assigned on every path, because progressDialog is created before the name checks.
      this.activity.progressDialog.cancelCallback = new SplitAudioDialogCallback(this.activity);
   }
}
