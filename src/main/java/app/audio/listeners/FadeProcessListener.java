/*
 * Adapts ffmpeg callbacks from the fade processor to an RxJava emitter: progress becomes
 * IndexedValue items, success completes the stream and failure errors it.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;

import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import io.reactivex.ObservableEmitter;

public class FadeProcessListener implements FfmpegCallback {
  public final ObservableEmitter emitter;

  public FadeProcessListener(FadeActivity fadeActivity, ObservableEmitter emitter) {
    // The activity argument is accepted but not kept.
    this.emitter = emitter;
  }

  @Override
  public void onSuccess() {
    // Each callback checks isDisposed so nothing is emitted after the subscription is disposed.
    if (!emitter.isDisposed()) {
      emitter.onComplete();
    }
  }

  @Override
  public void onProgress(int index, double progress) {
    if (!emitter.isDisposed()) {
      emitter.onNext(new IndexedValue(index, progress));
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
      // A reported duration is sent as a zero progress item, not as the duration itself.
      emitter.onNext(new IndexedValue(0, 0.0));
    }
  }
}
