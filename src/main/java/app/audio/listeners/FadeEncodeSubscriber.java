/*
 * Starts the fade encode as the body of an Observable, reading the fade lengths, track and output
 * folder from FadeActivity.
 */
package app.audio.listeners;

import app.audio.model.AudioModel;

import app.ffmpeg.AudioEffects;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FadeEncodeSubscriber implements ObservableOnSubscribe {
    public final FadeActivity activity;
    public final String fileName;

    public FadeEncodeSubscriber(FadeActivity fadeActivity, String str) {
        this.activity = fadeActivity;
        this.fileName = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        FadeActivity activity = this.activity;
        String fileName = this.fileName;
        try {
            AudioEffects processor = activity.audioEffects;
            // This is set before encoding so the processor's callbacks reach this emitter.
            processor.listener = new FadeProcessListener(activity, emitter);
            // Fade lengths are held in milliseconds and cut to whole seconds, e.g. 2500 becomes 2.
            int fadeIn = activity.startProgress / 1000;
            int fadeOut = activity.endProgress / 1000;
            AudioModel audioModel = activity.trackInfo;
            if (audioModel != null) {
                // The track duration is divided by 1000 like the fade values, e.g. 185400 gives
                // 185; the output path is outputDir plus the chosen name and extension.
                processor.fadeAudio(audioModel.filePath,
                        activity.outputDir.getAbsolutePath() + "/" + fileName + "." + activity.extension,
                        fadeIn, fadeOut, (int) (activity.trackInfo.duration / 1000L));
            }
        } catch (Exception e) {
            // Errors thrown while starting become onError, so the observer still closes its
            // progress dialog.
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
