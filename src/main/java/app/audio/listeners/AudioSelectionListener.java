package app.audio.listeners;

import app.audio.dialog.Audio3dDialog;
import app.audio.model.AudioModel;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

/**
 * Holds the activity and model that the Audio3dDialog callback acts on.
 */
public final class AudioSelectionListener implements Audio3dDialog.Audio3dListener {
    public final AudioActivity activity;
    public final AudioModel model;

    public AudioSelectionListener(AudioActivity activity, AudioModel model) {
        this.activity = activity;
        this.model = model;
    }
}
