/*
 * Passes the sound changer's ffmpeg callbacks on to an RxJava emitter. Every log line uses the
 * activity's tag, and the activity is used for nothing else here.
 */
package app.audio.listeners;

import android.util.Log;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

import io.reactivex.ObservableEmitter;
import app.ffmpeg.FfmpegCallback;

/**
 * Only success and failure are passed to the emitter. Progress and duration are just logged.
 */
public class SoundChangerProgressListener implements FfmpegCallback {
   public final SoundChangerActivity activity;
   public final ObservableEmitter callback;

   public SoundChangerProgressListener(SoundChangerActivity activity, ObservableEmitter callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public void onSuccess() {
      Log.e(this.activity.tag, "onComplete: ");
      if(!this.callback.isDisposed()) {
         // Completion is sent only while the subscriber is still attached, the same check as the
         // failure path.
         this.callback.onComplete();
      }

   }

   @Override
   public void onProgress(int index, double value) {
      // Value and index are joined without a separator, so value 1.5 with index 3 logs "1.53".
      Log.e(this.activity.tag, "onProgressUpdate: " + value + index);
   }

   @Override
   public void onFailure(Exception error) {
      Log.e(this.activity.tag, "onError: " + error.getMessage());
      // onError is skipped once the subscriber has disposed.
      if(!this.callback.isDisposed()) {
         this.callback.onError(error);
      }
   }

   @Override
   public void onDuration(int duration) {
      Log.e(this.activity.tag, "onStart: " + duration);
   }
}
