/*
 * Sets up the main screen by initialising the ads SDK, giving the pager its adapter, linking the
 * pager and the bottom bar through a listener on each, loading the banner, and fetching remote
 * config, whose result goes to UpdateCheckListener. getToolbar returns null, so this screen has no
 * toolbar for the base class. onActivityResult passes only two request codes on to the attached
 * fragments.
 */
package com.bribevan.audioeditor.mp3.freeconverter.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base.BaseActivity;
import app.ui.binding.BaseMainBinding;
import app.ui.main.BottomBarItemListener;
import app.ui.main.MainPageChangeListener;
import app.ui.main.MainPagerAdapter;
import app.ui.main.NoOpAdListener;
import app.update.UpdateCheckListener;

/**
 * Main screen: Home, My audio and Settings in a pager that follows the bottom bar, a banner, and
 * the remote-config check that may offer an update.
 */
public class MainActivity extends BaseActivity<BaseMainBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, NoOpAdListener.INSTANCE);
        binding.vpMain.setAdapter(new MainPagerAdapter(this));
        binding.vpMain.registerOnPageChangeCallback(new MainPageChangeListener(this));
        binding.bottomBar.setOnItemSelectedListener(new BottomBarItemListener(this));
        // The banner request is built with no extra settings and loads while the SDK initialises.
        binding.adView.loadAd(new AdRequest.Builder().build());
        // The fetch runs on every creation, and the listener decides from the finished task
        // whether to offer an update.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new UpdateCheckListener(this));
    }

    /**
     * The MediaStore write (55) and delete (1000) requests are started on this activity; the
     * my-audio page acts on their results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 55 || requestCode == 1000) {
            // Every attached fragment gets the result, not just the one that started the request,
            // so each fragment has to check the code itself; all other codes end at super.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
