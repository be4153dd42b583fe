/*
 * Keeps the compress screen's channel choice in step with a RadioGroup: on each check change, the
 * checked button's label is read and stored on the activity as channelMode.
 */
package app.audio.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

public final class CompressChannelCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final CompressActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The label is lowercased with the default locale, so a button reading "Stereo" stores
        // "stereo"; the stored value depends on the button's text.
        this.activity.channelMode = ((RadioButton) this.activity.findViewById(i)).getText().toString().toLowerCase();
    }

    public CompressChannelCheckedListener(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }
}
