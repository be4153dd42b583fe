/*
 * Receives the change-speed job's events on the main thread and drives the activity's progress
 * dialog. Progress ticks update the dialog, and completion or error dismisses it. The Disposable
 * is stored in activity.subscription, so a cancel elsewhere can stop the stream.
 */
package app.audio.listeners;

import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ChangeSpeedObserver implements Observer<IndexedValue> {
   public final ChangeSpeedActivity activity;
   public final float speed;

   public ChangeSpeedObserver(ChangeSpeedActivity activity, float speed) {
      this.activity = activity;
      this.speed = speed;
   }

   @Override
   public void onComplete() {
      if(this.activity.helper != null) {
         this.activity.helper.dismiss();
      }

      // Exit is allowed and AudioFilesChangedEvent posted only while cancelled is false. The dialog is
      // dismissed either way.
      if(!this.activity.cancelled) {
         this.activity.exitHelper.requestShow(true);
         if(this.activity.outputFile != null) {
            // The new file is broadcast to the media scanner only when a target was set.
            MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
         }

         EventBus.getDefault().post(new AudioFilesChangedEvent());
      }
   }

   @Override
   public void onError(Throwable error) {
      if(this.activity.helper != null) {
         this.activity.helper.dismiss();
      }

      // The toast is shown on every error, whatever the value of cancelled.
      Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
   }

   @Override
   public void onNext(IndexedValue value) {
      if(this.activity.helper != null) {
         // The index is multiplied by the speed before it is divided by the track duration. Index
         // 5000, speed 2.0 and duration 20000 give 5000*2/20000*100 = 50 percent, and the int cast
         // truncates 49.9 to 49.
         this.activity.helper.showProgress((int)((float)value.index * this.speed / this.activity.trackInfo.duration * 100.0F), value.value);
      }

   }

   @Override
   public void onSubscribe(Disposable disposable) {
      this.activity.subscription = disposable;
   }
}
