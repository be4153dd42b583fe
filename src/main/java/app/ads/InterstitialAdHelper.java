/*
 * Wraps one interstitial ad. The constructor starts a load only when the device is connected, and
 * InterstitialLoadCallback later stores the ad and sets loaded. requestShow and showIfLoaded show
 * a ready ad on the held context, which must then be an Activity. If no ad is ready, they call the
 * AdResultListener at once. After a show, InterstitialCloseCallback reports how it ended to the
 * same listener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.base.ContextHolder;
import app.update.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdHelper extends ContextHolder<Context> {
  public interface AdResultListener {
    void onDeclined();
    void onContinue();
  }

  public InterstitialAd interstitialAd;

  public boolean showRequested = false;
  public boolean showing = false;
  public boolean loaded = false;
  public final AdResultListener listener;

  public InterstitialAdHelper(Context context, AdResultListener listener) {
    super(context);
    this.listener = listener;

    if (!AppUtils.isConnected(context)) return;

    // Create interstitial ad
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    AdRequest adRequest = adRequestBuilder.build();

    InterstitialAd.load(
        context,
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        adRequest,
        new InterstitialLoadCallback(this));
  }

  /**
   * A false argument always declines without showing. A true argument shows only a loaded ad, and
   * otherwise continues at once.
   */
  public void requestShow(boolean showing) {
    showRequested = showing;
    if (interstitialAd != null && loaded && showing) {
      this.showing = true;
      interstitialAd.show((Activity) context);
    } else {
      if (showing) {
        listener.onContinue();
      } else {
        listener.onDeclined();
      }
    }
  }

  public void showIfLoaded() {
    if (!AppUtils.isConnected(context) || !loaded) {
      // Continue
      listener.onContinue();
      return;
    }

    if (interstitialAd != null) {
      interstitialAd.show((Activity) context);
    } else {
      // Continue
      listener.onContinue();
    }
  }
}
