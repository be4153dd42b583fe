/*
 * Fills the version label from the package manager, then sends the clicks of five rows through one
 * onClick switch keyed by view id. Both policy rows open PolicyActivity and differ only in the
 * boolean extra open_policy. The update row runs the same remote-config fetch that the main screen
 * runs at launch. Feedback and rating go to MediaUtils helpers.
 */
package com.bribevan.audioeditor.mp3.freeconverter.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseActivity;
import app.media.MediaUtils;
import app.ui.binding.ToolbarBaseBinding;
import app.update.UpdateCheckListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * About screen: the app's current version and rows for the privacy policy, the terms, an update
 * check, feedback and rating; the toolbar's up arrow goes back.
 */
public class AboutActivity extends BaseActivity<ToolbarBaseBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the app's own package is not found, the label keeps its layout text and only a
            // stack trace is printed.
            binding.tvCurrentVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.consentViewPrivacyPolicy.setOnClickListener(this);
        binding.consentViewTos.setOnClickListener(this);
        binding.consentViewCheckupdate.setOnClickListener(this);
        binding.consentViewFeedback.setOnClickListener(this);
        binding.consentViewRate.setOnClickListener(this);
    }

    /**
     * The switch below matches on R.id values, and the lint check for that is silenced here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.consent_view_privacy_policy:
            case R.id.consent_view_tos:
                // The extra is true only for the privacy row; PolicyActivity defaults it to false,
                // so the terms row shows the terms.
                startActivity(new Intent(this, PolicyActivity.class)
                        .putExtra("open_policy", view.getId() == R.id.consent_view_privacy_policy));
                break;
            case R.id.consent_view_checkupdate:
                // The listener gets this activity, so any update prompt comes up over the About
                // screen.
                FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new UpdateCheckListener(this));
                break;
            case R.id.consent_view_feedback:
                // Opens feedback mail through the MediaUtils helper with the fixed address.
                MediaUtils.sendFeedbackEmail(this, "feedback@mail.example");
                break;
            case R.id.consent_view_rate:
                // Passing the app's own package name makes the market page show this app's
                // listing.
                MediaUtils.openMarketPage(this, getPackageName());
                break;
        }
    }
}
