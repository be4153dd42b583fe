/*
 * Listener for the 230 Hz band seek bar. Every progress change writes the signed gain into
 * eqBand230hzGainText, and lifting the finger calls EqualizerActivity.selectLastPreset once for
 * the activity.
 */
package app.audio.listeners;

import android.widget.SeekBar;

import app.base.BaseActivity;
import app.ui.binding.EqualizerBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import java.util.Locale;

/**
 * Updates the 230 Hz gain label as the bar moves and reselects a preset when the drag ends.
 */
public class EqualizerBand230hzListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set only in the constructor below; its binding is read on every change.
     */
    public final EqualizerActivity activity;

    public EqualizerBand230hzListener(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }

    /**
     * Progress 0 shows "-15dB", 15 shows "0dB" and 30 shows "15dB".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress is offset by 15 to show a signed gain.
        ((EqualizerBaseBinding) ((BaseActivity) this.activity).binding).eqBand230hzGainText.setText(String.format(Locale.getDefault(), "%ddB", new Object[]{Integer.valueOf(progress - 15)}));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once per release, not on every progress step.
        EqualizerActivity.selectLastPreset(this.activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
