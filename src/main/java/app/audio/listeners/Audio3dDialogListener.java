/*
 * Fixes the AudioActivity and AudioModel at construction for an Audio3dDialog callback, and
 * overrides no methods here, so it only carries these two references.
 */
package app.audio.listeners;

import app.audio.dialog.Audio3dDialog;
import app.audio.model.AudioModel;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

/**
 * Holds the activity and model that the Audio3dDialog callback acts on.
 */
public final class Audio3dDialogListener implements Audio3dDialog.Audio3dListener {
    public final AudioActivity activity;
    public final AudioModel model;

    public Audio3dDialogListener(AudioActivity activity, AudioModel model) {
        this.activity = activity;
        this.model = model;
    }
}
