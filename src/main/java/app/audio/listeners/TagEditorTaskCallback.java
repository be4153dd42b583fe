/*
 * Observes the tag-save run for the tag editor. It stores the subscription on the activity and
 * shows each IndexedValue as a percentage of trackDuration in the progress dialog. When the stream
 * ends, it closes the dialog and triggers a media scan of the output. Unless the save was
 * cancelled, it also asks exitHelper to show and posts AudioFilesChangedEvent on EventBus.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class TagEditorTaskCallback implements Observer {

    public final TagEditorActivity activity;

    @Override
    public void onComplete() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (this.activity.outputFile != null) {
            // The media scan happens whenever outputFile is set, cancelled or not.
            MediaUtils.broadcastScanFile(this.activity, this.activity.outputFile);
        }
        // TagEditorCancelCallback sets saveCancelled. After a cancel, the screen is
        // therefore not finished and AudioFilesChangedEvent is not posted.
        if (!this.activity.saveCancelled) {
            this.activity.exitHelper.requestShow(true);
            EventBus.getDefault().post(new AudioFilesChangedEvent());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept on the activity; after disposal, TagEditorProgressListener forwards nothing more.
        this.activity.disposable = disposable;
    }

    @Override
    public void onNext(Object result) {
        IndexedValue indexedValue = (IndexedValue) result;
        if (this.activity.progressDialog != null) {
            // Percent is index / trackDuration * 100, truncated, so index 900 of 1200 gives 75. A
            // trackDuration of 0 yields an infinite or NaN quotient, which the cast turns into
            // Integer.MAX_VALUE or 0.
            this.activity.progressDialog.showProgress((int) ((((double) indexedValue.index) / this.activity.trackDuration) * 100.0d), indexedValue.value);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        // The failure toast is shown whether or not saveCancelled is set.
        Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
    }

    public TagEditorTaskCallback(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }
}
