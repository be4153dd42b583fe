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

    public AudioPulsatorEncodeSubscriber(AudioActivity audioActivity, int i, AudioModel audioModel, String str, String str2) {
        this.activity = audioActivity;
        this.pulsatorRate = i;
        this.audioFile = audioModel;
        this.outputName = str;
        this.extension = str2;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AudioActivity activity = this.activity;
        FfmpegExecutor runner = activity.audioCommands;
        runner.listener = new AudioProgressListener(activity, emitter);
        String inputPath = audioFile.filePath;
        String outputPath = activity.musicDir.getAbsolutePath() + "/" + outputName + "." + extension;
        runner.execute("-i", inputPath, "-af", "apulsator=hz=" + 1.0 / pulsatorRate, "-b:a", "320k", outputPath);
    }
}
