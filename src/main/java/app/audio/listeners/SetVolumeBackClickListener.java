/*
 * Forwards a click on the set-volume screen's back button to the activity's onBackPressed, so it
 * acts like system back.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;

public final class SetVolumeBackClickListener implements View.OnClickListener {
    public final SetVolumeActivity activity;

    public SetVolumeBackClickListener(SetVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
