/*
 * Wraps a LinearLayout in a final container field so it can be passed around as one object.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearLayoutHolder {

  public final LinearLayout container;

  public LinearLayoutHolder(LinearLayout layout, TextView textView) {
    container = layout;
  }
}
