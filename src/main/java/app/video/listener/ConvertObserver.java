/*
 * Receives the conversion stream item by item. Each IndexedValue updates the pending dialog with a
 * percentage and the bitrate, and an error only closes the dialog. Completion closes the dialog,
 * passes an existing output file to MediaUtils.broadcastScanFile and, unless the run was
 * cancelled, calls exitHelper.requestShow and posts AudioFilesChangedEvent. Every dialog call
 * checks pendingDialog for null first.
 */
package app.video.listener;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import org.greenrobot.eventbus.EventBus;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Follows the video-to-audio conversion: shows its progress against the chosen length, and on
 * completion scans the output and, unless the user cancelled, goes on to the result screen.
 */
public final class ConvertObserver implements Observer {
    public final VideoToAudioActivity activity;

    public ConvertObserver(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object data) {
        // ConvertProgressListener emits only IndexedValue, with time as index and bitrate as
        // value.
        IndexedValue value = (IndexedValue) data;
        if (activity.pendingDialog != null) {
            // ffmpeg's time counts output time, so the percentage is taken of the trimmed length.
            int progress = (int) ((double) value.index / activity.lastPosition * 100.0);
            activity.pendingDialog.showProgress(progress, value.value);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only closes the dialog: there is no scan, no result step and no event.
        if (activity.pendingDialog != null) {
            activity.pendingDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (activity.pendingDialog != null) {
            activity.pendingDialog.dismiss();
        }
        // Runs before the cancel check, so an existing output file is scanned even when the user
        // cancelled.
        if (activity.outputFile.exists()) {
            MediaUtils.broadcastScanFile(activity, activity.outputFile);
        }
        // Set by ConvertCallback when the user cancelled; nothing more happens then.
        if (activity.cancelled) {
            return;
        }
        activity.exitHelper.requestShow(true);
        // Posted only after the cancel check, so subscribers hear only of completed, uncancelled
        // conversions.
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
