/*
 * Click handler on the splash screen that stores false under k_pref_splash through the activity's
 * prefs, then opens MainActivity in a new task and finishes the splash. Unlike OpenMainRunnable,
 * it writes this preference before navigating.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.SplashActivity;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        splashActivity.prefs.savePreference("k_pref_splash", Boolean.FALSE);
        Intent intent = new Intent(splashActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    public SkipClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
