/*
 * Listener for the 3600 Hz band seek bar of EqualizerActivity. Each progress change updates
 * eqBand3600hzGainText with progress minus 15 followed by "dB", and releasing the bar calls
 * EqualizerActivity.selectLastPreset on the same activity.
 */
package app.audio.listeners;

import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import app.base.BaseActivity;
import app.ui.binding.EqualizerBaseBinding;

import java.util.Locale;

/**
 * Shows the current band gain, and switches to the last preset once dragging stops.
 */
public class EqualizerBand3600hzListener implements SeekBar.OnSeekBarChangeListener {
    public final EqualizerActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 20 shows 5dB, and progress 0 shows -15dB.
        BaseActivity equalizerActivity = this.activity;
        // seek bar range is shifted by 15 to show negative gains
        ((EqualizerBaseBinding) equalizerActivity.binding).eqBand3600hzGainText.setText(String.format(Locale.getDefault(), "%ddB", Integer.valueOf(progress - 15)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This runs only on release, not on every progress change.
        EqualizerActivity.selectLastPreset(activity );
    }

    public EqualizerBand3600hzListener(EqualizerActivity activity) {
        this.activity = activity;
    }
}
