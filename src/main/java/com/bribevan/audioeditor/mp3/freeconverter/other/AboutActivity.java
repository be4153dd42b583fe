package com.bribevan.audioeditor.mp3.freeconverter.other;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseActivity;
import app.ui.binding.ToolbarBaseBinding;

/**
 * About screen: the app's current version; the toolbar's up arrow goes back.
 */
public class AboutActivity extends BaseActivity<ToolbarBaseBinding> {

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
            binding.tvCurrentVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
