/*
 * Reads one boolean extra and uses it both for the toolbar title and for the bundled HTML file
 * that the web view loads; the navigation icon's click goes to PolicyCloseListener.
 */
package com.bribevan.audioeditor.mp3.freeconverter.other;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseActivity;
import app.ui.binding.FullScreenWebBaseBinding;
import app.ui.policy.PolicyCloseListener;

/**
 * Shows the privacy policy when the extra open_policy is true, else the terms of service; both
 * pages ship with the app.
 */
public class PolicyActivity extends BaseActivity<FullScreenWebBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as false and shows the terms.
        boolean openPolicy = getIntent().getBooleanExtra("open_policy", false);
        binding.toolbar.setNavigationOnClickListener(new PolicyCloseListener(this));
        binding.tvToolbarTitle.setText(openPolicy ? R.string.privacy_policy : R.string.terms_of_sercive);
        // The loading view is hidden at once, because both pages are local asset files.
        binding.loadingView.setVisibility(View.GONE);
        binding.webView.loadUrl(openPolicy ? "file:///android_asset/privacy_policy.html" : "file:///android_asset/terms_of_service.html");
    }
}
