package app.update;

import android.app.Activity;

import app.dialog.UpdateDialog;
import f.h.b.b.l.d_2;
import f.h.b.b.l.i_2;
import f.h.d.w.j_2;

/**
 * Listener that reads "audio_version" and may open the update dialog.
 */
public final class UpdateCheckListener implements d_2 {
    public final Activity activity;
    @Override
    public final void a(i_2 task) {
        Activity activity1 = activity;
        long cloudAudioVersion = j_2.a().b("audio_version");
        // Only values strictly above 7 open the dialog; 7 or below does nothing.
        if (7 < cloudAudioVersion) {
            // A failure while building or showing the dialog is printed and dropped, so it never
            // leaves this callback.
            try {
                new UpdateDialog(activity1, cloudAudioVersion).showWithOptions(true, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public UpdateCheckListener(Activity activity) {
        this.activity = activity;
    }
}
