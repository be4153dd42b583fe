/*
 * Adapts ffmpeg callbacks for one split run to an RxJava emitter. The run can then be consumed as
 * an Observable of IndexedValue progress items that ends in completion or an error.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;
import io.reactivex.ObservableEmitter;

/**
 * Passes ffmpeg events for the split run to the emitter. Nothing is forwarded once emitter.isDisposed()
 * returns true.
 */
public class SplitProgressListener implements FfmpegCallback {

    public final ObservableEmitter emitter;

    public SplitProgressListener(SplitAudioActivity splitAudioActivity, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        if (!this.emitter.isDisposed()) {
            this.emitter.onComplete();
        }
    }

    @Override
    public void onProgress(int frame, double progress) {
        if (!this.emitter.isDisposed()) {
            // frame and progress are wrapped unchanged in one IndexedValue per report.
            this.emitter.onNext(new IndexedValue(frame, progress));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(exception);
        }
    }

    @Override
    public void onDuration(int duration) {
        if (!this.emitter.isDisposed()) {
            // The duration report becomes IndexedValue(0, 0.0), a zero progress item for the
            // subscriber.
            this.emitter.onNext(new IndexedValue(0, 0.0));
        }
    }
}
