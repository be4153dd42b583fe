package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

/**
 * Forwards encoder callbacks to the emitter, each guarded by g() returning false. Progress arrives
 * as IndexedValue(total, progress).
 */
public class AudioProgressListener implements FfmpegCallback {
    public final g.a.f_2 target;

    public AudioProgressListener(AudioActivity instance, g.a.f_2 emitter) {
        this.target = emitter;
    }

    @Override
    public void onSuccess() {
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).a();
        }
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onProgress(int total, double progress) {
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).c(new IndexedValue(total, progress));
        }
    }

    /**
     * Emits a zero IndexedValue, so subscribers show 0 % when the duration is reported.
     */
    @Override
    public void onDuration(int duration) {
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).c(new IndexedValue(0, 0.0));
        }
    }
}
