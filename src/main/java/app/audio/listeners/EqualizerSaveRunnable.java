/*
 * Starts the equalizer save after the naming delay. It reads the source path and band values from
 * the activity, points tempFile at the BRIBEVAN folder, and subscribes EqualizerSaveTask on the io
 * scheduler with EqualizerTaskCallback observing on the main thread.
 */
package app.audio.listeners;

import android.os.Environment;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import java.io.File;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class EqualizerSaveRunnable implements Runnable {
    public final EqualizerActivity activity;
    public final String fileName;

    public EqualizerSaveRunnable(EqualizerActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        EqualizerActivity activity = this.activity;
        String fileName = this.fileName;
        // title holds the source file path, which the task passes as the input of applyEqualizer.
        String title = activity.audioItem.filePath;
        List<Integer> segments = activity.bandValues;
        // tempFile must point at BRIBEVAN before the task runs, because the task appends fileName
        // to it.
        activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        // subscribeOn moves the ffmpeg work to an io thread, and observeOn delivers the callback's
        // events on the main thread so it can touch views.
        Observable.create(new EqualizerSaveTask(activity, title, fileName, segments))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EqualizerTaskCallback(activity));
    }
}
