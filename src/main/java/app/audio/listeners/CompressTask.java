/*
 * Supplies the body of the compress Observable. On subscribe, it points the activity's shared
 * audioCommands at a CompressProgressListener bound to this emitter. It then calls convertChannels
 * with the source name, a cache output path and the encoding settings. Stream events come from
 * that listener, not from this method.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CompressTask implements ObservableOnSubscribe {

    public final CompressActivity activity;
    public final String outputName;
    public final String fileName;
    public final String format;
    public final int bitRate;
    public final int sampleRate;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CompressActivity compressActivity = this.activity;
        String outputName = this.outputName;
        String fileName = this.fileName;
        String format = this.format;
        int bitRate = this.bitRate;
        int sampleRate = this.sampleRate;
        try {
            // Must run before convertChannels starts, or early progress and the final result would
            // not reach this emitter. It replaces any listener left from an earlier run.
            compressActivity.audioCommands.listener = new CompressProgressListener(compressActivity, emitter);
            StringBuilder sb = new StringBuilder();
            // The output path is <cacheFile>/<fileName>.<outputFormat>: cacheFile /data/cache,
            // fileName "song" and outputFormat "mp3" give "/data/cache/song.mp3". The extension
            // comes from the activity's outputFormat, not from the format argument.
            sb.append(compressActivity.cacheFile.getAbsolutePath());
            sb.append("/");
            sb.append(fileName);
            sb.append(".");
            sb.append(compressActivity.outputFormat);
            compressActivity.audioCommands.convertChannels(outputName, sb.toString(), format, bitRate, sampleRate);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    public CompressTask(CompressActivity compressActivity, String outputName, String fileName, String format, int bitRate, int sampleRate) {
        this.activity = compressActivity;
        this.outputName = outputName;
        this.fileName = fileName;
        this.format = format;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
    }
}
