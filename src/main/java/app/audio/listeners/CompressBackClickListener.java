/*
 * Forwards a click on its view into CompressActivity.onBackPressed, so the view acts like the
 * system Back key on the compress screen.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

public final class CompressBackClickListener implements View.OnClickListener {

    public final CompressActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public CompressBackClickListener(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }
}
