package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;
import io.reactivex.ObservableEmitter;

/**
 * Passes ffmpeg events for the split run to the emitter. Nothing is forwarded once emitter.g()
 * returns true.
 */
public class SplitProgressListener implements FfmpegCallback {

    public final ObservableEmitter emitter;

    public SplitProgressListener(SplitAudioActivity splitAudioActivity, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        if (!this.emitter.g()) {
            this.emitter.a();
        }
    }

    @Override
    public void onProgress(int frame, double progress) {
        if (!this.emitter.g()) {
            this.emitter.c(new IndexedValue(frame, progress));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (!this.emitter.g()) {
            this.emitter.b(exception);
        }
    }

    /**
     * Observers receive IndexedValue(0, 0.0), never the duration itself.
     */
    @Override
    public void onDuration(int duration) {
        if (!this.emitter.g()) {
            this.emitter.c(new IndexedValue(0, 0.0));
        }
    }
}
