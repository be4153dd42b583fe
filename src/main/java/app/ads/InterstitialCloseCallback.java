/*
 * Forwards the end of a shown interstitial to the helper's listener, reaching it through the load
 * callback that attached this object: a dismissal continues, a failure to show declines, and the
 * show event itself does nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCloseCallback extends FullScreenContentCallback {
  public final InterstitialLoadCallback loader;

  public InterstitialCloseCallback(InterstitialLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    loader.helper.listener.onContinue();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    loader.helper.listener.onDeclined();
  }

  @Override
  public void onAdShowedFullScreenContent() {
  }
}
