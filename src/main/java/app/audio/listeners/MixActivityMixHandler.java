/*
 * Passes a MixActivity to AudioListAdapter under the MixActionHandler interface type.
 */
package app.audio.listeners;

import app.audio.list.AudioListAdapter;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

/**
 * Holds the mix screen for AudioListAdapter and adds no methods of its own.
 */
public final class MixActivityMixHandler implements AudioListAdapter.MixActionHandler {

    /**
     * Set once in the constructor.
     */
    public final MixActivity activity;

    public MixActivityMixHandler(MixActivity mixActivity) {
        this.activity = mixActivity;
    }
}
