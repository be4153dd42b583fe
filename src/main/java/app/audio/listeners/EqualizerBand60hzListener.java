/*
 * Listener for the 60 Hz band seek bar: every progress change rewrites eqBand60hzGainText as a
 * signed dB value, and each release calls EqualizerActivity.selectLastPreset.
 */
package app.audio.listeners;

import android.widget.SeekBar;

import app.ui.binding.EqualizerBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import java.util.Locale;

/**
 * Updates the gain label while the bar is dragged and calls selectLastPreset on release.
 */
public class EqualizerBand60hzListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Its binding must be an EqualizerBaseBinding, or the cast in onProgressChanged throws.
     */
    public final EqualizerActivity activity;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The label shows progress minus 15, e.g. progress 20 reads "5dB" and 0 reads "-15dB".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((EqualizerBaseBinding) this.activity.binding).eqBand60hzGainText.setText(String.format(Locale.getDefault(), "%ddB", progress - 15));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Called once per release, unlike the label update above, which runs on every step.
        EqualizerActivity.selectLastPreset(this.activity);
    }

    public EqualizerBand60hzListener(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }
}
