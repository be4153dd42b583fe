/*
 * Consumes the progress stream of an audio export and drives the activity's progress dialog. On
 * completion it points activity.outputFile at the exported file in musicDir and asks the media
 * scanner to index it. Unless the run was cancelled, it then requests the ad helper and posts
 * AudioFilesChangedEvent on the default EventBus. An error only closes the dialog, and it shows
 * the save_failed toast when the run was not cancelled. All state it reads and writes lives on the
 * AudioActivity passed in.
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

public class AudioExportSubscriber implements Observer {
    public final AudioActivity activity;
    public final AudioModel model;
    public final String fileName;
    public final String extension;

    public AudioExportSubscriber(AudioActivity activity, AudioModel model, String nameInput, String extension) {
        this.activity = activity;
        this.model = model;
        this.fileName = nameInput;
        this.extension = extension;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object data) {
        IndexedValue value = (IndexedValue) data;
        if (activity.dialogHelper != null) {
            // The double cast avoids integer division, which would stay 0 until the end. For
            // example, index 45000 with model.duration 180000 gives 45000 / 180000 * 100 = 25. A
            // zero duration gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE
            // or 0.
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
        // The path is rebuilt from musicDir, the chosen name and the extension, e.g. "clip" and
        // "mp3" give <musicDir>/clip.mp3. It has to match where the encoder wrote, or the exists
        // check below fails and no scan happens.
        activity.outputFile = new File(activity.musicDir.getAbsolutePath() + "/" + fileName + "." + extension);
        if (activity.outputFile.exists()) {
            MediaUtils.broadcastScanFile(activity, activity.outputFile);
        }
        // cancelled is set by AudioConvertCancelCallback on cancel. After that, only the dialog
        // dismissal and the media scan run.
        if (activity.cancelled) {
            return;
        }
        activity.defaultKind = 13;
        activity.adHelper.requestShow(true);
        // Posted only for a finished, uncancelled export, so subscribers of AudioFilesChangedEvent
        // on the default bus learn that a new file exists.
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
