/*
 * Bridges ffmpeg callbacks for the volume change onto an RxJava emitter. Success completes it,
 * failure errors it, and progress becomes an IndexedValue of progress and seconds.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;
import io.reactivex.ObservableEmitter;

public class SetVolumeProgressListener implements FfmpegCallback {

  /**
   * Every callback forwards to this emitter only while its isDisposed() returns false; later events are
   * dropped.
   */
  public final ObservableEmitter emitter;

  /**
   * Only the emitter is stored; the activity argument is not used.
   */
  public SetVolumeProgressListener(SetVolumeActivity activity, ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess() {
    if (!emitter.isDisposed()) {
      emitter.onComplete();
    }
  }

  @Override
  public void onProgress(int progress, double seconds) {
    if (!emitter.isDisposed()) {
      emitter.onNext(new IndexedValue(progress, seconds));
    }
  }

  @Override
  public void onFailure(Exception e) {
    if (!emitter.isDisposed()) {
      emitter.onError(e);
    }
  }

  @Override
  public void onDuration(int duration) {
    if (!emitter.isDisposed()) {
      // A duration report emits a zeroed IndexedValue rather than the duration, which resets the
      // displayed percentage to 0.
      emitter.onNext(new IndexedValue(0, 0.0));
    }
  }
}
