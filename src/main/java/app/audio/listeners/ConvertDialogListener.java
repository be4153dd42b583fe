/*
 * Fixes the activity, model and path at construction so a ConvertDialog callback built from it
 * always refers to them; no method is overridden here.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import app.audio.dialog.ConvertDialog;
import app.audio.model.AudioModel;

/**
 * Carries the activity, the chosen model and a file path for a ConvertDialog callback.
 */
public final class ConvertDialogListener implements ConvertDialog.ConvertListener {

    public final AudioActivity activity;
    public final AudioModel model;
    /**
     * Stored as given; nothing here checks it for null or for existence.
     */
    public final String filePath;

    public ConvertDialogListener(AudioActivity activity, AudioModel model, String filePath) {
        this.activity = activity;
        this.model = model;
        this.filePath = filePath;
    }
}
