/*
 * Sends a tap on the fade screen's back control to onBackPressed, so it behaves exactly like the
 * system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

public final class FadeBackClickListener implements View.OnClickListener {
    public final FadeActivity activity;

    public FadeBackClickListener(FadeActivity fadeActivity) {
        this.activity = fadeActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
