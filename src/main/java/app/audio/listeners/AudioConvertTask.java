/*
 * RxJava source that starts an audio extraction each time it is subscribed. subscribe attaches a
 * progress listener bound to the emitter to the activity's shared audioCommands, then calls
 * extractAudio with the model's filePath and the output name. Progress and results reach the
 * subscriber only through that listener.
 */
package app.audio.listeners;

import app.audio.model.AudioModel;
import app.ffmpeg.AudioCommands;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs on subscription and starts audio extraction from the model's filePath under outputName.
 */
public final class AudioConvertTask implements ObservableOnSubscribe {
    public final AudioActivity activity;
    public final AudioModel model;
    /**
     * Passed unchanged to extractAudio as the output name.
     */
    public final String outputName;

    public AudioConvertTask(AudioActivity activity, AudioModel model, String outputName) {
        this.activity = activity;
        this.model = model;
        this.outputName = outputName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AudioActivity act = activity;
        AudioModel m = model;
        String name = outputName;

        AudioCommands ac = act.audioCommands;
        // Set before extractAudio so this run's progress reaches this emitter. It replaces any
        // listener left on the activity's audioCommands.
        ac.listener = new AudioConvertProgressListener(act, emitter);
        ac.extractAudio(m.filePath, name);
    }
}
