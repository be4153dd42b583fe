/*
 * Click handler that ignores the clicked view and calls the activity's onBackPressed, so the
 * on-screen back button takes the same path as the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

public final class RemovePartBackListener implements View.OnClickListener {
    public final RemovePartActivity activity;
    public RemovePartBackListener(RemovePartActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
