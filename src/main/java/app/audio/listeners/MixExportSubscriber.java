/*
 * Consumes the mix job's progress stream and drives the activity's dialog with a percentage of
 * maxDuration. On completion it closes the dialog and has the media scanner index mixedFile when
 * it is set. Unless the job was cancelled, it then requests exitHelper and posts
 * AudioFilesChangedEvent. An error only closes the dialog and shows save_failed when not
 * cancelled.
 */
package app.audio.listeners;

import android.util.Log;
import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class MixExportSubscriber implements Observer {
    public final MixActivity activity;

    public MixExportSubscriber(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the activity, replacing any previous subscription, so the mix can be disposed
        // from there.
        activity.disposable = d;
    }

    @Override
    public void onNext(Object data) {
        IndexedValue value = (IndexedValue) data;
        if (activity.dialog != null) {
            // Example: index 60000 with maxDuration 240000 gives 25. A zero maxDuration makes the
            // int cast give Integer.MAX_VALUE, or 0 when index is 0 too.
            int progress = (int) ((double) value.index / activity.maxDuration * 100.0);
            activity.dialog.showProgress(progress, value.value);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // A cancel ends ffmpeg with a failure too; that one is not reported.
        if (!activity.cancelled) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // A null mixedFile only skips the log and scan; the remaining completion steps still run.
        if (activity.mixedFile != null) {
            Log.e(activity.tag, "onCompletes sfsfsfs: " + activity.mixedFile);
            MediaUtils.broadcastScanFile(activity, activity.mixedFile);
        }
        // When cancelled is set, completion stops after dismissing the dialog and scanning the
        // file.
        if (activity.cancelled) {
            return;
        }
        activity.exitHelper.requestShow(true);
        // Reached only for an uncancelled mix; subscribers of AudioFilesChangedEvent on the
        // default bus are told the file set changed.
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
