/*
 * Starts MainActivity with FLAG_ACTIVITY_NEW_TASK from the held SplashActivity, then finishes that
 * activity so pressing Back on the main screen does not return to the splash.
 */
package app.ui;

import android.content.Intent;

import com.bribevan.audioeditor.mp3.freeconverter.SplashActivity;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

public final class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    public OpenMainRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
