/*
 * Handles the name entered in the change-speed rename dialog. It checks the name, starts the tempo
 * change and wires the progress dialog's cancel. The work runs as an ObservableCreate built from
 * ChangeSpeedSubscriber on the io scheduler, and ChangeSpeedObserver receives its events on the
 * main thread.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

import java.io.File;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.ui.binding.SpeedBaseBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

public final class ChangeSpeedRenameCallback implements RenameDialog.RenameCallback {
   public final ChangeSpeedActivity activity;

   public ChangeSpeedRenameCallback(ChangeSpeedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNameChosen(String name) {
      // The target is Music/BRIBEVAN/<name>.<outputFormat>, so "Song_AudioSpeed" with format mp3
      // gives Music/BRIBEVAN/Song_AudioSpeed.mp3. It is built before the empty-name check.
      this.activity.outputFile = new File(Environment.getExternalStoragePublicDirectory("Music"), "/BRIBEVAN/" + name + "." + this.activity.outputFormat);
      this.activity.helper = new ProgressDialog(this.activity);
      if(!TextUtils.isEmpty(name)) {
         // If a file with that exact path already exists, nothing is overwritten and a toast is
         // shown instead.
         if(!this.activity.outputFile.exists()) {
            MediaUtils.hideKeyboard(this.activity);
            this.activity.dialog.dismiss();
            if(this.activity.trackInfo != null) {
               // The speed is read once and passed to both the subscriber and the observer, so
               // later seek bar moves don't change this job.
               float speed = ((SpeedBaseBinding)this.activity.binding).rgSeekbarSpeed.getProgressFloat();
               (new ObservableCreate(new ChangeSpeedSubscriber(this.activity, name, speed))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeSpeedObserver(this.activity, speed));
            }

            this.activity.helper.showWithOptions(false, false);
         } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
         }
      } else {
         Toast.makeText(this.activity, this.activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_LONG).show();
      }

      // This runs on every path, including the toast paths, because helper is created before the
      // checks.
      this.activity.helper.cancelCallback = new ChangeSpeedCancelCallback(this.activity);
   }
}
