/*
 * Sends a click on the functions screen's back button to the activity's onBackPressed, matching
 * the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FunctionsActivity;

public final class FunctionsBackClickListener implements View.OnClickListener {
    public final FunctionsActivity activity;

    public FunctionsBackClickListener(FunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
