package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

/**
 * Forwards encoder callbacks to the emitter. Each call first checks g() on it and drops the event
 * when that returns true.
 */
public class MergeProgressListener implements FfmpegCallback {
    public final g.a.f_2 target;

    public MergeProgressListener(MergeActivity instance, g.a.f_2 emitter) {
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
