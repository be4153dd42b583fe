/*
 * Starts the volume change encode as the body of an Observable. It uses the seekbar value as the
 * volume and the activity's output folder and format for the target.
 */
package app.audio.listeners;

import android.text.TextUtils;

import app.audio.model.AudioModel;
import app.ui.binding.BubbleSeekBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SetVolumeEncodeSubscriber implements ObservableOnSubscribe {
    public final SetVolumeActivity activity;
    public final AudioModel audioFile;
    public final String outputName;

    public SetVolumeEncodeSubscriber(SetVolumeActivity setVolumeActivity, AudioModel audioModel, String str) {
        this.activity = setVolumeActivity;
        this.audioFile = audioModel;
        this.outputName = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SetVolumeActivity activity = this.activity;
        AudioModel audioFile = this.audioFile;
        String outputName = this.outputName;
        try {
            // The listener is set before changeVolume so the run's callbacks reach this emitter.
            activity.audioEffects.listener = new SetVolumeProgressListener(activity, emitter);
            // With an empty file path, nothing is encoded and no event is emitted here.
            if (!TextUtils.isEmpty(audioFile.filePath)) {
                // The seekbar's float value is passed unchanged to changeVolume.
                float progressFloat = ((BubbleSeekBaseBinding) activity.binding).rgSeekbar.getProgressFloat();
                activity.audioEffects.changeVolume(audioFile.filePath,
                        activity.outputDir.getAbsolutePath() + "/" + outputName + "." + activity.outputFormat, progressFloat);
            }
        } catch (Exception e) {
            // Errors thrown while starting are sent to onError so the observer can react.
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
