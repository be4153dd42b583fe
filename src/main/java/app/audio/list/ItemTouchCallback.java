package app.audio.list;

import d.x.c.n_2;

/**
 * Only stores the listener and declares no behavior of its own.
 */
public class ItemTouchCallback extends n_2.d_2 {

  public ItemListener listener;

  public ItemTouchCallback(ItemListener listener) {
    this.listener = listener;
  }
}
