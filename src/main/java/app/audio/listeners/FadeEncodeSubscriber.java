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
            AudioEffects processor = activity.audioProcessor;
            processor.callback = new FadeProcessListener(activity, emitter);
            int fadeIn = activity.fadeInDuration / 1000;
            int fadeOut = activity.fadeOutDuration / 1000;
            AudioModel audioModel = activity.audioModel;
            if (audioModel != null) {
                processor.applyFade(audioModel.filePath,
                        activity.outputDir.getAbsolutePath() + "/" + fileName + "." + activity.extension,
                        fadeIn, fadeOut, (int) (activity.audioModel.duration / 1000L));
            }
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
