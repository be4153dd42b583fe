/*
 * Passes a MixActivity to AudioListAdapter under the SwapActionHandler interface type.
 */
package app.audio.listeners;

import app.audio.list.AudioListAdapter;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

/**
 * Holds the mix screen for AudioListAdapter and adds no methods of its own.
 */
public final class MixActivitySwapHandler implements AudioListAdapter.SwapActionHandler {

    /**
     * Set once in the constructor.
     */
    public final MixActivity activity;

    public MixActivitySwapHandler(MixActivity mixActivity) {
        this.activity = mixActivity;
    }
}
