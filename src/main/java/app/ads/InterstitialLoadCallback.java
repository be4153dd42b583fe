package app.ads;

import f.h.b.b.a.l_2;

public class InterstitialLoadCallback extends f.h.b.b.a.b0.b {
  public final InterstitialAdHelper helper;

  public InterstitialLoadCallback(InterstitialAdHelper helper) {
    this.helper = helper;
  }

  /**
   * A failed load leaves loaded false, so later show calls go straight to the listener.
   */
  @Override
  public void a(l_2 loadAdError) {
    // Failed
    helper.loaded = false;
  }

  /**
   * On success the ad is stored and marked loaded before the close callback is attached.
   */
  @Override
  public void b(Object mInterstitialAd) {
    // Loaded
    helper.interstitialAd = (f.h.b.b.a.b0.a) mInterstitialAd;
    helper.loaded = true;

    helper.interstitialAd.c(new InterstitialCloseCallback(this));
  }
}
