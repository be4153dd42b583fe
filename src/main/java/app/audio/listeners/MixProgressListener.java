package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

/**
 * Forwards encoder callbacks, including failures, to the emitter. Each one is dropped when g() on
 * it returns true.
 */
public class MixProgressListener implements FfmpegCallback {
    public final g.a.f_2 target;

    public MixProgressListener(MixActivity instance, g.a.f_2 emitter) {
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
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).b(e);
        }
    }

    @Override
    public void onProgress(int total, double progress) {
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).c(new IndexedValue(total, progress));
        }
    }

    /**
     * The duration value is not forwarded; a zero IndexedValue is emitted instead.
     */
    @Override
    public void onDuration(int duration) {
        if (!((g.a.q.e.b.b.a) target).g()) {
            ((g.a.q.e.b.b.a) target).c(new IndexedValue(0, 0.0));
        }
    }
}
