/*
 * When run, cancels the running mobile-ffmpeg execution through the library's static
 * FFmpeg.cancel.
 */
package app.dialog;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.Objects;

/**
 * Posted by VoiceChangeClickListener to run one second after the voice-change dialog is dismissed.
 */
public final class FfmpegCancelRunnable implements Runnable {

    public final VoiceChangeDialog dialog;

    public FfmpegCancelRunnable(VoiceChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Throws NullPointerException, before anything is cancelled, if the runnable was built
        // without a dialog; the dialog is not used otherwise.
        Objects.requireNonNull(dialog);
        FFmpeg.cancel();
    }
}
