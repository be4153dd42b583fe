/*
 * Home-screen click handler that launches AudioActivity through its launch helper, passing the
 * fragment's context5 and the "msg_extra_audio_converter" string.
 */
package app.menu;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class AudioConverterClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public AudioConverterClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AudioActivity.launch(this.host.context5, "msg_extra_audio_converter");
    }
}
