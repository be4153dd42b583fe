/*
 * Holds the stop button of a progress screen; ProgressStopBinding passes the button, progress bar
 * and title, and only the button is kept as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStopBaseBinding extends ViewDataBinding {

  public final Button btStop;

  public ProgressStopBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStop, ProgressBar progressHorizontal, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStop = btStop;
  }
}
