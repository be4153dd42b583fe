/*
 * Keeps a title TextView and a detail TextView in final fields for direct use, after passing the
 * first three constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBaseBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView detailText;

  public SimpleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView detailText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailText = detailText;
  }
}
