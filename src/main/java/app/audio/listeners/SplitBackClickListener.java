/*
 * Forwards a click on its view into SplitAudioActivity.onBackPressed, making the view act like the
 * system Back key on the split screen.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

public final class SplitBackClickListener implements View.OnClickListener {

    public final SplitAudioActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public SplitBackClickListener(SplitAudioActivity splitAudioActivity) {
        this.activity = splitAudioActivity;
    }
}
