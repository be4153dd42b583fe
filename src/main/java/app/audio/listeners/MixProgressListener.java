/*
 * Maps encoder callbacks for a mix run onto one RxJava ObservableEmitter. Progress becomes onNext,
 * success becomes onComplete and failure becomes onError. Once the downstream disposes, each
 * callback returns without emitting.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;
import io.reactivex.ObservableEmitter;

/**
 * Forwards encoder callbacks, including failures, to the emitter. Each one is dropped when isDisposed() on
 * it returns true.
 */
public class MixProgressListener implements FfmpegCallback {
    /**
     * Emitter owned by the mix Observable; disposal of its subscriber flips isDisposed.
     */
    public final ObservableEmitter target;

    public MixProgressListener(MixActivity instance, ObservableEmitter emitter) {
        this.target = emitter;
    }

    @Override
    public void onSuccess() {
        if (!target.isDisposed()) {
            target.onComplete();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!target.isDisposed()) {
            // The guard stops a failure after disposal from being rerouted to
            // RxJavaPlugins.onError.
            target.onError(e);
        }
    }

    @Override
    public void onProgress(int total, double progress) {
        if (!target.isDisposed()) {
            target.onNext(new IndexedValue(total, progress));
        }
    }

    @Override
    public void onDuration(int duration) {
        if (!target.isDisposed()) {
            target.onNext(new IndexedValue(0, 0.0));
        }
    }
}
