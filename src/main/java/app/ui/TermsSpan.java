/*
 * Clickable text span that opens PolicyActivity from the splash screen with open_policy set to
 * false; it matches PrivacySpan except for that flag value.
 */
package app.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.SplashActivity;
import com.bribevan.audioeditor.mp3.freeconverter.other.PolicyActivity;

public class TermsSpan extends ClickableSpan {
    public final SplashActivity activity;

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PolicyActivity.class).putExtra("open_policy", false));
    }

    public TermsSpan(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
