/*
 * Adapts ffmpeg callbacks for one tag save to an RxJava emitter. Progress and duration reports
 * become IndexedValue items, success becomes completion and failure becomes an error.
 */
package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;
import io.reactivex.ObservableEmitter;

/**
 * Forwards ffmpeg events for the tag save to the emitter, each only while emitter.isDisposed() returns
 * false.
 */
public class TagEditorProgressListener implements FfmpegCallback {

    public final ObservableEmitter emitter;

    @Override
    public void onSuccess() {
        if (!this.emitter.isDisposed()) {
            this.emitter.onComplete();
        }
    }

    @Override
    public void onProgress(int i, double d) {
        if (!this.emitter.isDisposed()) {
            // Frame index i and value d are passed unchanged in one IndexedValue.
            this.emitter.onNext(new IndexedValue(i, d));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(e);
        }
    }

    @Override
    public void onDuration(int i) {
        if (!this.emitter.isDisposed()) {
            // The duration report reaches the subscriber as IndexedValue(0, 0.0), a zero progress
            // item.
            this.emitter.onNext(new IndexedValue(0, 0.0d));
        }
    }

    public TagEditorProgressListener(TagEditorActivity tagEditorActivity, ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
