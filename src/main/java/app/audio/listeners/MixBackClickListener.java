/*
 * Forwards a click on its view into MixActivity.onBackPressed, so the view acts like the system
 * Back key on the mix screen.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

public final class MixBackClickListener implements View.OnClickListener {

    public final MixActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public MixBackClickListener(MixActivity mixActivity) {
        this.activity = mixActivity;
    }
}
