/*
 * Mixes the first two audio models of a MixActivity into one mp3 named after the given file name,
 * reporting progress through the Rx emitter.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.ffmpeg.AudioCommands;

public final class MixEmitter implements ObservableOnSubscribe {
    public final MixActivity activity;
    public final String fileName;

    public MixEmitter(MixActivity mixActivity, String fileName) {
        this.activity = mixActivity;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MixActivity mixActivity = this.activity;
        try {
            AudioCommands mixer = mixActivity.audioCommands;
            // The listener wraps this emitter and is set on the shared AudioCommands before
            // mixAudio runs, so progress from that call reaches this subscriber.
            mixer.listener = new MixProgressListener(mixActivity, emitter);
            // The output is outputDir plus "/" plus the name plus ".mp3", e.g. "mix" gives
            // ".../mix.mp3". Fewer than two audio models makes get(1) throw, which is caught
            // below.
            mixer.mixAudio(mixActivity.audioModels.get(0).filePath, mixActivity.audioModels.get(1).filePath, mixActivity.outputDir.getAbsolutePath() + "/" + fileName + ".mp3", mixActivity.volumeA, mixActivity.volumeB, mixActivity.hasInput);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing second model, ends the stream through onError
            // instead of propagating out of subscribe.
            emitter.onError(e);
        }
    }
}
