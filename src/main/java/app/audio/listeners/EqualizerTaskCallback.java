/*
 * Observes the equalizer export for the activity. It keeps the subscription so the run can be
 * disposed, and turns each IndexedValue into a percentage for the progress dialog. When the stream
 * ends, it closes the dialog and triggers a media scan of the output. Unless the user cancelled,
 * it also asks exitHelper to show and posts AudioFilesChangedEvent on EventBus.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class EqualizerTaskCallback implements Observer {

    public final EqualizerActivity activity;

    @Override
    public void onComplete() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (this.activity.outputFile != null) {
            // The media scan runs whenever outputFile is set, including after a cancel.
            MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
        }
        // When cancelled is true, the screen stays open and AudioFilesChangedEvent is not posted.
        if (!this.activity.cancelled) {
            this.activity.exitHelper.requestShow(true);
            EventBus.getDefault().post(new AudioFilesChangedEvent());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored on the activity; once it is disposed, EqualizerProgressListener stops forwarding
        // ffmpeg events.
        this.activity.disposable = disposable;
    }

    @Override
    public void onNext(Object result) {
        IndexedValue value = (IndexedValue) result;
        if (this.activity.progressDialog != null) {
            // Percent is index / duration * 100, truncated, so index 1500 with duration 3000 gives
            // 50; both must be in the same unit. A duration of 0 makes the quotient infinite or
            // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            this.activity.progressDialog.showProgress((int) ((((double) value.index) / this.activity.duration) * 100.0d), value.value);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        // A cancel ends ffmpeg with a failure too; that one is not reported.
        if (!this.activity.cancelled) {
            Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }

    public EqualizerTaskCallback(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }
}
