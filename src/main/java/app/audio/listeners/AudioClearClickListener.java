/*
 * Empties the audio list screen's search field when the clear control is tapped, then calls
 * updateClearButton so the button matches the now empty text.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.AdScreenBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class AudioClearClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    public AudioClearClickListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public final void onClick(View v) {
        AudioActivity activity = this.activity;
        ((AdScreenBaseBinding) activity.binding).include.etSearch.setText("");
        activity.updateClearButton();
    }
}
