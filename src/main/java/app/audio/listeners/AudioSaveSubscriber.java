/*
 * Consumes the progress stream of an audio save and updates the activity's progress dialog with a
 * percentage. On completion it sets activity.outputFile to the given outputPath and has the media
 * scanner index the file if it exists. If the run was not cancelled, it then requests the ad
 * helper and posts AudioFilesChangedEvent. An error only closes the dialog, and it shows
 * save_failed unless the run was cancelled.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.AudioModel;
import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.io.File;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class AudioSaveSubscriber implements Observer {
    public final AudioActivity activity;
    public final AudioModel model;
    public final String outputPath;

    public AudioSaveSubscriber(AudioActivity activity, AudioModel model, String outputPath) {
        this.activity = activity;
        this.model = model;
        this.outputPath = outputPath;
    }

    @Override public void onSubscribe(Disposable d) {
        // Stores the subscription on the activity, replacing any earlier one, so code holding the
        // activity can dispose this run.
        activity.disposable = d;
    }

    @Override
    public void onNext(Object data) {
        IndexedValue value = (IndexedValue) data;
        if (activity.dialogHelper != null) {
            // Example: index 30000 with model.duration 120000 gives 30000 / 120000 * 100 = 25. A
            // zero duration makes the int cast yield Integer.MAX_VALUE, or 0 when index is also 0.
            int progress = (int) ((double) value.index / model.duration * 100.0);
            activity.dialogHelper.showProgress(progress, value.value);
        }
    }

    @Override public void onError(Throwable throwable) {
        if (activity.dialogHelper != null) {
            activity.dialogHelper.dismiss();
        }
        // A cancel ends ffmpeg with a failure too; that one is not reported.
        if (!activity.cancelled) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        if (activity.dialogHelper != null) {
            activity.dialogHelper.dismiss();
        }
        // Uses the path passed in as given. The export subscriber instead rebuilds it from
        // musicDir, name and extension.
        activity.outputFile = new File(outputPath);
        if (activity.outputFile.exists()) {
            MediaUtils.broadcastScanFile(activity, activity.outputFile);
        }
        // Set by AudioConvertCancelCallback when the save is cancelled; only the dismissal and the
        // scan run then.
        if (activity.cancelled) {
            return;
        }
        activity.defaultKind = 11;
        activity.adHelper.requestShow(true);
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
