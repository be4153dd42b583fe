/*
 * Home-screen click handler that launches AudioActivity through its launch helper, passing
 * context5 and the "msg_extra_merge" string.
 */
package app.menu;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class MergeClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public MergeClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AudioActivity.launch(this.host.context5, "msg_extra_merge");
    }
}
