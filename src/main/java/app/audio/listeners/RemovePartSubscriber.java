/*
 * Consumes the progress stream of a remove-part job. The progress base is the track duration plus
 * an optional extra length given at construction. On completion it scans outputFile when set and
 * closes the loading dialog. Unless cancelled, it then requests exitHelper and posts
 * AudioFilesChangedEvent. An error closes the dialog and shows save_failed unless the job was
 * cancelled.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class RemovePartSubscriber implements Observer {
    public final RemovePartActivity activity;
    /**
     * Length added to trackInfo.duration to form the progress base; 0 leaves the base at the track
     * duration alone.
     */
    public final long extraDuration;

    public RemovePartSubscriber(RemovePartActivity activity, long extraDuration) {
        this.activity = activity;
        this.extraDuration = extraDuration;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the activity, replacing any earlier subscription, so the job can be disposed
        // from there.
        activity.subscription = d;
    }

    @Override
    public void onNext(Object data) {
        IndexedValue value = (IndexedValue) data;
        if (activity.loadingDialog != null) {
            int progress;
            // Both branches give the same result when extraDuration is 0. Example: duration
            // 120000, extra 30000 and index 75000 give 75000 / 150000 * 100 = 50.
            if (extraDuration == 0) {
                progress = (int) ((double) value.index / activity.trackInfo.duration * 100.0);
            } else {
                progress = (int) ((double) value.index / (activity.trackInfo.duration + extraDuration) * 100.0);
            }
            activity.loadingDialog.showProgress(progress, value.value);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A cancel ends ffmpeg with a failure too; that one is not reported.
        if (!activity.cancelled) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        // Here the media scan runs before the dialog is dismissed, the reverse of the other
        // subscribers. It needs only a non-null outputFile, with no exists check.
        if (activity.outputFile != null) {
            MediaUtils.broadcastScanFile(activity, activity.outputFile);
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // When cancelled is true, the player update and the AudioFilesChangedEvent post are skipped.
        if (activity.cancelled) {
            return;
        }
        activity.exitHelper.requestShow(true);
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
