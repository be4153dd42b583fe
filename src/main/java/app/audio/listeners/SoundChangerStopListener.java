package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

/**
 * The voice-change dialog's Stop: the dialog's own handling (dismiss, then FFmpeg.cancel()), and
 * the running chain is dropped, which stops SoundTouch and keeps the later steps (the final
 * conversion, the result screen) from following.
 */
public final class SoundChangerStopListener implements View.OnClickListener {
    public final SoundChangerActivity activity;
    public final View.OnClickListener stop;

    public SoundChangerStopListener(SoundChangerActivity activity, View.OnClickListener stop) {
        this.activity = activity;
        this.stop = stop;
    }

    @Override
    public final void onClick(View view) {
        stop.onClick(view);
        activity.disposables.clear();
    }
}
