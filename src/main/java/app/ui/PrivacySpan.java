package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.SplashActivity;
import com.bribevan.audioeditor.mp3.freeconverter.other.PolicyActivity;

public class PrivacySpan extends ClickableSpan {
    public final SplashActivity activity;

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        activity.startActivity(new Intent(activity, PolicyActivity.class).putExtra("open_policy", true));
    }

    public PrivacySpan(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
