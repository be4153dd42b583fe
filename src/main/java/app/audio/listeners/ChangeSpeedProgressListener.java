/*
 * Passes ffmpeg callbacks for the change-speed job on to an RxJava emitter. Each callback first
 * checks isDisposed, so once the observer has disposed, no further events are pushed.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;
import io.reactivex.ObservableEmitter;

public class ChangeSpeedProgressListener implements FfmpegCallback {
   public final ObservableEmitter callback;

   public ChangeSpeedProgressListener(ChangeSpeedActivity activity, ObservableEmitter callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess() {
      if(!this.callback.isDisposed()) {
         this.callback.onComplete();
      }

   }

   @Override
   public void onProgress(int index, double value) {
      if(!this.callback.isDisposed()) {
         // The index and value are wrapped unchanged, and the observer turns the index into a
         // percentage.
         this.callback.onNext(new IndexedValue(index, value));
      }

   }

   @Override
   public void onFailure(Exception error) {
      if(!this.callback.isDisposed()) {
         this.callback.onError(error);
      }

   }

   @Override
   public void onDuration(int duration) {
      if(!this.callback.isDisposed()) {
         // The duration callback emits a zero item, which the observer computes as 0 percent
         // before real progress arrives.
         this.callback.onNext(new IndexedValue(0, 0.0D));
      }

   }
}
