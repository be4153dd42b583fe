/*
 * Routes a click to VideoActivity.onBackPressed, so the control is handled exactly as a back
 * press.
 */
package app.video.listener;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final VideoActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        me.onBackPressed();
    }

    public BackClickListener(
            VideoActivity videoActivity
    ) {
        this.me = videoActivity;
    }
}
