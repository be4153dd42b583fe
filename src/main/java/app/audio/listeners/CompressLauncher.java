/*
 * Turns the compress screen's chosen bitrate and sample-rate labels into numbers, then starts a
 * compression task in the background for the current audio file. It reads the file path, channel
 * mode and both labels from the activity, maps the labels to integers, and sets the activity's
 * cacheFile. It then subscribes a CompressTask on the io scheduler and delivers its results on the
 * main thread to a CompressObserver built on the same activity.
 */
package app.audio.listeners;

import android.os.Environment;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class CompressLauncher implements Runnable {
    public final CompressActivity activity;
    public final String fileName;

    public CompressLauncher(CompressActivity compressActivity, String str) {
        this.activity = compressActivity;
        this.fileName = str;
    }

    @Override
    public final void run() {
        String audioPath;
        CompressActivity compressActivity = this.activity;
        String str = this.fileName;
        // All inputs are read from the activity on the calling thread, before any work moves to
        // the io scheduler.
        audioPath = compressActivity.audio.filePath;
        String channelMode = compressActivity.channelMode;
        String bitrate = compressActivity.bitrate;
        // Unknown labels fall back to 128 Kbps and 44100 Hz.
        int i = 128;
        // A switch on a String throws NullPointerException for a null label, so bitrate must be
        // set. Matching is exact, so "192 Kbps" gives 192 but "64 Kbps" keeps 128.
        switch (bitrate) {
            case "256 Kbps":
                i = 256;
                break;
            case "32 Kbps":
                i = 32;
                break;
            case "96 Kbps":
                i = 96;
                break;
            case "192 Kbps":
                i = 192;
                break;
            case "320 Kbps":
                i = 320;
                break;
        }
        String sampleRateLabel = compressActivity.sampleRate;
        int sampleRate = 44100;
        // For example, "8k Hz" gives 8000, while "44100 Hz" and any unlisted label both leave the
        // default 44100.
        switch (sampleRateLabel) {
            case "22050 Hz":
                sampleRate = 22050;
                break;
            case "8k Hz":
                sampleRate = 8000;
                break;
            case "11025 Hz":
                sampleRate = 11025;
                break;
            case "32k Hz":
                sampleRate = 32000;
                break;
            case "48k Hz":
                sampleRate = 48000;
                break;
        }
        // The child starts with a slash, but File still resolves it to a BRIBEVAN folder under
        // the public Music directory.
        compressActivity.cacheFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        // The file name is passed through unchanged; channel mode goes on as its label, not as a
        // number.
        CompressTask task = new CompressTask(compressActivity, audioPath, str, channelMode, i, sampleRate);
        // Work runs on the io scheduler and callbacks come back on the main thread, so
        // CompressObserver can touch views.
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompressObserver(compressActivity));
    }
}
