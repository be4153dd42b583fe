/*
 * Resets the audio list screen on tap: hides the keyboard, sets isReady, calls
 * toggleViewMode(false) and then empties the search field.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.AdScreenBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class AudioResetClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    public AudioResetClickListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public final void onClick(View v) {
        AudioActivity activity = this.activity;
        activity.hideKeyboard();
        // isReady is the same flag that the mix mode of the item click handler reads.
        activity.isReady = true;
        activity.toggleViewMode(false);
        ((AdScreenBaseBinding) activity.binding).include.etSearch.setText("");
    }
}
