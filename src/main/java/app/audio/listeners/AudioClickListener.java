/*
 * Click handler that ignores the clicked view and sends every click to the activity's storage
 * permission check.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class AudioClickListener implements View.OnClickListener {
    public final AudioActivity activity;
    public AudioClickListener(AudioActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        activity.checkStoragePermission();
    }
}
