/*
 * Sends a click on the audio screen's back control to the activity's onBackPressed, so the button
 * behaves like the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class AudioBackClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    public AudioBackClickListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.onBackPressed();
    }
}
