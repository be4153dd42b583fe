/*
 * Routes a click to VideoToAudioActivity.onBackPressed, so the conversion screen's control is
 * handled as a back press.
 */
package app.video.listener;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

public final class ToAudioBackClickListener implements View.OnClickListener {
    public final VideoToAudioActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        me.onBackPressed();
    }

    public ToAudioBackClickListener(
            VideoToAudioActivity videoToAudioActivity
    ) {
        me = videoToAudioActivity;
    }
}
