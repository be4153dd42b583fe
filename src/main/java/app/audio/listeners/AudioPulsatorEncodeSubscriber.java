/*
 * Runs an ffmpeg pulsator effect on one file as the body of an RxJava Observable. Progress,
 * completion and failure reach the emitter only through the AudioProgressListener installed on the
 * activity's shared FfmpegExecutor.
 */
package app.audio.listeners;

import app.audio.model.AudioModel;

import app.ffmpeg.FfmpegExecutor;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AudioPulsatorEncodeSubscriber implements ObservableOnSubscribe {
    public final AudioActivity activity;
    public final AudioModel audioFile;
    public final String extension;
    public final String outputName;
    public final int pulsatorRate;

    public AudioPulsatorEncodeSubscriber(AudioActivity audioActivity, int pulsatorRate, AudioModel audioModel, String outputName, String extension) {
        this.activity = audioActivity;
        this.pulsatorRate = pulsatorRate;
        this.audioFile = audioModel;
        this.outputName = outputName;
        this.extension = extension;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AudioActivity activity = this.activity;
        FfmpegExecutor runner = activity.audioCommands;
        // The listener must be set before execute so callbacks from this run go to this emitter.
        runner.listener = new AudioProgressListener(activity, emitter);
        String inputPath = audioFile.filePath;
        String outputPath = activity.musicDir.getAbsolutePath() + "/" + outputName + "." + extension;
        // The pulsator frequency is the inverse of the rate, e.g. a rate of 4 gives hz=0.25, one
        // cycle every four seconds; output is encoded at 320 kbps into the activity's music
        // folder.
        runner.execute("-i", inputPath, "-af", "apulsator=hz=" + 1.0 / pulsatorRate, "-b:a", "320k", outputPath);
    }
}
