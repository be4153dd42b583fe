/*
 * Sends a tap on the equalizer screen's back control to the activity's onBackPressed, so it
 * behaves exactly like the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

public final class EqualizerBackClickListener implements View.OnClickListener {
    public final EqualizerActivity activity;

    public EqualizerBackClickListener(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
