/*
 * Activity base that asks an InterstitialAdHelper to show an ad on the first back press and
 * finishes on a later press or when the helper reports a decline.
 */
package app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ads.InterstitialAdHelper;

public abstract class ConfirmExitActivity<BD extends ViewDataBinding> extends BaseActivity<BD> implements InterstitialAdHelper.AdResultListener {
    public InterstitialAdHelper exitHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helper is created after super.onCreate, so the binding and toolbar already exist.
        this.exitHelper = new InterstitialAdHelper(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning while showing is set means the ad was displayed, so both flags are cleared and
        // a fresh ad is needed next time.
        if (this.exitHelper.showing) {
            this.exitHelper.showing = false;
            this.exitHelper.loaded = false;
        }
    }

    @Override
    public void onDestroy() {
        if (this.exitHelper.interstitialAd != null) {
            this.exitHelper.interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press only requests an ad; once showRequested is set, pressing back
        // finishes directly.
        if (this.exitHelper.showRequested) {
            finish();
        } else {
            this.exitHelper.requestShow(false);
        }
    }

    @Override
    public void onDeclined() {
        finish();
    }
}
