package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.ItemSpec;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

/**
 * Reports the equalizer export's progress and completion back to the activity.
 */
public class EqualizerTaskCallback implements g.a.h_2 {

    public final EqualizerActivity activity;

    @Override
    public void a() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (this.activity.outputFile != null) {
            MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
        }
        // When isRenamed is true, the screen stays open and ItemSpec(1) is not posted.
        if (!this.activity.isRenamed) {
            this.activity.exitHelper.onFinish();
            n.a.a.c_2.b().d(new ItemSpec(1));
        }
    }

    @Override
    public void b(g.a.o.b disposable) {
        this.activity.disposable = disposable;
    }

    @Override
    public void h(Object result) {
        IndexedValue value = (IndexedValue) result;
        if (this.activity.progressDialog != null) {
            // The percent is index/duration*100, e.g. 30 of 120 gives 25. A zero duration gives
            // infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
            this.activity.progressDialog.showProgress((int) ((((double) value.index) / this.activity.duration) * 100.0d), value.value);
        }
    }

    @Override
    public void c(Throwable th) {
    }

    public EqualizerTaskCallback(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }
}
