/*
 * Bridges ffmpeg's callback interface into an RxJava emitter. A subscriber such as ConvertObserver
 * then gets progress items, a completion or an error.
 */
package app.video.listener;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;
import io.reactivex.ObservableEmitter;

/**
 * Passes the conversion's ffmpeg callbacks on to the emitter: progress as IndexedValue (output
 * time in ms, bitrate), success as completion, failure as an error.
 */
public class ConvertProgressListener implements FfmpegCallback {
    /**
     * Every callback checks isDisposed first, so nothing is emitted once the subscriber has
     * disposed.
     */
    public final ObservableEmitter target;

    public ConvertProgressListener(VideoToAudioActivity activity, ObservableEmitter emitter) {
        this.target = emitter;
    }

    @Override
    public void onSuccess() {
        if (!target.isDisposed()) {
            target.onComplete();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!target.isDisposed()) {
            target.onError(e);
        }
    }

    @Override
    public void onProgress(int time, double bitrate) {
        if (!target.isDisposed()) {
            // time becomes the index and bitrate the value; ConvertObserver divides the index by
            // lastPosition to get a percentage.
            target.onNext(new IndexedValue(time, bitrate));
        }
    }

    /**
     * Emits a zero IndexedValue, so the dialog shows 0 % when the duration is reported.
     */
    @Override
    public void onDuration(int duration) {
        if (!target.isDisposed()) {
            target.onNext(new IndexedValue(0, 0.0));
        }
    }
}
