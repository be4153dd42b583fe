/*
 * Bridges an ffmpeg run to an RxJava ObservableEmitter. The encoder calls the four FfmpegCallback
 * methods, and each call becomes onNext, onComplete or onError on the emitter. The subscriber
 * therefore sees progress items followed by one terminal event.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import io.reactivex.ObservableEmitter;

/**
 * Forwards encoder callbacks to the emitter, each guarded by isDisposed() returning false. Progress arrives
 * as IndexedValue(total, progress).
 */
public class AudioConvertProgressListener implements FfmpegCallback {
    public final ObservableEmitter target;

    public AudioConvertProgressListener(AudioActivity instance, ObservableEmitter emitter) {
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
        // Without this check, an error arriving after disposal would be routed by RxJava to
        // RxJavaPlugins.onError as undeliverable instead of being dropped.
        if (!target.isDisposed()) {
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
            // Emits a zero item, so a subscriber dividing index by a duration shows 0 percent.
            target.onNext(new IndexedValue(0, 0.0));
        }
    }
}
