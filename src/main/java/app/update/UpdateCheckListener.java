/*
 * Reacts to a finished Boolean task by reading audio_version from Firebase Remote Config and
 * opening an UpdateDialog on the held activity when it is above 7.
 */
package app.update;

import android.app.Activity;

import app.dialog.UpdateDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class UpdateCheckListener implements OnCompleteListener<Boolean> {
    public final Activity activity;
    @Override
    public final void onComplete(Task<Boolean> task) {
        Activity activity1 = activity;
        // getLong() yields 0 when the key has no value, so no dialog opens then.
        long cloudAudioVersion = FirebaseRemoteConfig.getInstance().getLong("audio_version");
        // The test is strict: 8 opens the dialog, 7 does not.
        if (7 < cloudAudioVersion) {
            // Any exception from creating or showing the dialog is printed and kept inside this
            // callback.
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
