package app.ads;

import f.h.b.b.a.k_2;

/**
 * Forwards the ad's events to the listener of the helper that started the load.
 */
public class InterstitialCloseCallback extends k_2 {
  public final InterstitialLoadCallback loader;

  public InterstitialCloseCallback(InterstitialLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void a() {
    loader.helper.listener.onContinue();
  }

  @Override
  public void b(f.h.b.b.a.a adError) {
    loader.helper.listener.onDeclined();
  }

  @Override
  public void c() {
  }
}
