/*
 * Receives the result of the load started by InterstitialAdHelper and writes it back into that
 * helper's fields, which its show methods then read.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final InterstitialAdHelper helper;

  public InterstitialLoadCallback(InterstitialAdHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // Failed
    helper.loaded = false;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    // Loaded
    helper.interstitialAd = interstitialAd;
    helper.loaded = true;

    // Attached only after a successful load, so close and show-failure events reach the listener
    // only for a loaded ad.
    helper.interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(this));
  }
}
