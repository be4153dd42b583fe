/*
 * Applies an equalizer preset chosen in a spinner. The selected position becomes a preset name,
 * and the name becomes a list of five band gains. Each gain is pushed into the matching seek bar
 * and dB label of the equalizer screen, and the list is stored on the activity as bandLevelsList.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ui.binding.EqualizerBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import java.util.Locale;

public class EqualizerPresetSelectedListener implements AdapterView.OnItemSelectedListener {

    public final EqualizerActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes presetNames, so that list must keep the same order as the spinner's
        // items; the name is then the key into presetLevels.
        this.activity.bandLevelsList = this.activity.presetLevels.get(this.activity.presetNames.get(position));
        // A null lookup leaves bandLevelsList null and the bars unchanged. Otherwise entries 0 to
        // 4 feed the 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and 14 kHz bands, so the list needs at least
        // five entries. Each bar gets gain + 15: a -3 dB band sits at progress 12 and its label
        // reads "-3dB".
        if (this.activity.bandLevelsList != null) {
            ((EqualizerBaseBinding) this.activity.binding).eqBand60hzSeekBar.setProgress(this.activity.bandLevelsList.get(0) + 15);
            ((EqualizerBaseBinding) this.activity.binding).eqBand230hzSeekBar.setProgress(this.activity.bandLevelsList.get(1) + 15);
            ((EqualizerBaseBinding) this.activity.binding).eqBand910hzSeekBar.setProgress(this.activity.bandLevelsList.get(2) + 15);
            ((EqualizerBaseBinding) this.activity.binding).eqBand3600hzSeekBar.setProgress(this.activity.bandLevelsList.get(3) + 15);
            ((EqualizerBaseBinding) this.activity.binding).eqBand14khzSeekBar.setProgress(this.activity.bandLevelsList.get(4) + 15);
            ((EqualizerBaseBinding) this.activity.binding).eqBand60hzGainText.setText(String.format(Locale.getDefault(), "%ddB", this.activity.bandLevelsList.get(0)));
            ((EqualizerBaseBinding) this.activity.binding).eqBand230hzGainText.setText(String.format(Locale.getDefault(), "%ddB", this.activity.bandLevelsList.get(1)));
            ((EqualizerBaseBinding) this.activity.binding).eqBand910hzGainText.setText(String.format(Locale.getDefault(), "%ddB", this.activity.bandLevelsList.get(2)));
            ((EqualizerBaseBinding) this.activity.binding).eqBand3600hzGainText.setText(String.format(Locale.getDefault(), "%ddB", this.activity.bandLevelsList.get(3)));
            ((EqualizerBaseBinding) this.activity.binding).eqBand14khzGainText.setText(String.format(Locale.getDefault(), "%ddB", this.activity.bandLevelsList.get(4)));
        }
    }

    /**
     * With no selection, the bars and labels keep their current values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public EqualizerPresetSelectedListener(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }
}
