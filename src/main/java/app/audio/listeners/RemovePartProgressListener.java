/*
 * Adapts ffmpeg callbacks from the remove-part operation into events on an RxJava emitter. Success
 * completes it, failure errors it, and each progress report becomes an IndexedValue of progress
 * and seconds.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import io.reactivex.ObservableEmitter;

/**
 * 剪切音频的回调
 */
public class RemovePartProgressListener implements FfmpegCallback {

  /**
   * Every callback forwards to this emitter only while its isDisposed() returns false; events arriving
   * after that are dropped.
   */
  public final ObservableEmitter emitter;

  /**
   * Only the emitter is kept; the activity argument is not used.
   */
  public RemovePartProgressListener(RemovePartActivity activity, ObservableEmitter emitter) {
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
      // A duration report emits a zeroed IndexedValue, not the duration itself, so observers see
      // progress 0.
      emitter.onNext(new IndexedValue(0, 0.0));
    }
  }
}
