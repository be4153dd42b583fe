/*
 * Receives the compression job's events on the main thread for CompressActivity and logs each one.
 * It keeps the progress dialog updated and stores the Disposable in activity.disposable so the job
 * can be stopped. On completion it scans the output file and may allow the exit prompt.
 */
package app.audio.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class CompressObserver implements Observer<IndexedValue> {
   public final CompressActivity activity;

   public CompressObserver(CompressActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      Log.e("devuser", "onComplete: ");
      if(this.activity.helper != null) {
         this.activity.helper.dismiss();
      }

      // The output is scanned even after a cancel. Only the exit permission and the refresh event
      // depend on cancelled.
      if(this.activity.outputFile != null) {
         MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
      }

      if(!this.activity.cancelled) {
         // The exit helper is allowed to show only for a job that finished without being
         // cancelled.
         this.activity.exitHelper.requestShow(true);
         EventBus.getDefault().post(new AudioFilesChangedEvent());
      }

   }

   @Override
   public void onError(Throwable error) {
      Log.e("devuser", "onError: " + error.getMessage());
      if(this.activity.helper != null) {
         this.activity.helper.dismiss();
      }

      // A cancel ends ffmpeg with a failure too; that one is not reported.
      if(!this.activity.cancelled) {
         Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public void onNext(IndexedValue value) {
      Log.e("devuser", "onNext: " + value.index);
      if(this.activity.helper != null) {
         // Progress is the index over durationMs. Index 15000 with durationMs 60000 gives
         // 15000/60000*100 = 25 percent, truncated by the int cast.
         this.activity.helper.showProgress((int)((double) value.index / this.activity.durationMs * 100.0D), value.value);
      }

   }

   @Override
   public void onSubscribe(Disposable disposable) {
      Log.e("devuser", "onSubscribe: ");
      this.activity.disposable = disposable;
   }
}
