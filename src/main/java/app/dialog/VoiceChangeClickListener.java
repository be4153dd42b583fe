/*
 * Stop-button handler that first dismisses the voice-change dialog and then runs
 * FfmpegCancelRunnable one second later.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

public final class VoiceChangeClickListener implements View.OnClickListener {

    public final VoiceChangeDialog dialog;

    public VoiceChangeClickListener(VoiceChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VoiceChangeDialog dialog = this.dialog;
        dialog.dismiss();
        // new Handler() binds to the calling thread's looper, which here is the UI thread that
        // delivers the click.
        new Handler().postDelayed(new FfmpegCancelRunnable(dialog), 1000);
    }
}
