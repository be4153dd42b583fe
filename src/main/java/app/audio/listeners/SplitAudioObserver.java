/*
 * Receives the split job's events on the main thread for SplitAudioActivity. Progress ticks update
 * the progress dialog, an error dismisses it with a toast, and completion announces both output
 * parts. The Disposable is kept in activity.subscription, which SplitAudioDialogCallback disposes
 * on cancel.
 */
package app.audio.listeners;

import android.os.Environment;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import java.io.File;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class SplitAudioObserver implements Observer<IndexedValue> {
   public final SplitAudioActivity activity;

   public SplitAudioObserver(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      if(this.activity.progressDialog != null) {
         this.activity.progressDialog.dismiss();
      }

      // Both part paths are rebuilt from outputName and the source extension. Name "Talk_split"
      // with source rec.m4a gives Talk_split_00.m4a and Talk_split_01.m4a in Music/BRIBEVAN.
      this.activity.firstFile = new File(Environment.getExternalStoragePublicDirectory("Music"), "/BRIBEVAN/" + this.activity.outputName + "_00." + MediaUtils.getExtension(this.activity.trackInfo.filePath));
      this.activity.secondFile = new File(Environment.getExternalStoragePublicDirectory("Music"), "/BRIBEVAN/" + this.activity.outputName + "_01." + MediaUtils.getExtension(this.activity.trackInfo.filePath));
      // Both parts are scanned even after a cancel. Only the exit prompt and the refresh event
      // depend on cancelled.
      MediaUtils.broadcastScanFile(this.activity, this.activity.firstFile);
      MediaUtils.broadcastScanFile(this.activity, this.activity.secondFile);
      if(!this.activity.cancelled) {
         this.activity.exitHelper.requestShow(true);
         EventBus.getDefault().post(new AudioFilesChangedEvent());
      }

   }

   @Override
   public void onError(Throwable error) {
      if(this.activity.progressDialog != null) {
         this.activity.progressDialog.dismiss();
      }

      // The toast is shown on every error, whatever the value of cancelled.
      Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
   }

   @Override
   public void onNext(IndexedValue value) {
      if(this.activity.progressDialog != null) {
         // Index 45000 over a duration of 180000 gives 25 percent, truncated by the int cast.
         this.activity.progressDialog.showProgress((int)((double) value.index / this.activity.trackInfo.duration * 100.0D), value.value);
      }

   }

   @Override
   public void onSubscribe(Disposable disposable) {
      this.activity.subscription = disposable;
   }
}
