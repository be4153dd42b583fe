/*
 * Holds the views of a full-screen web page as final fields set once by a subclass: a loading
 * progress bar, a toolbar with its title, a divider, a web view, and a holder for an empty-state
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gurudev.fullscreenvideowebview.FullScreenVideoWebView;

public abstract class FullScreenWebBaseBinding extends ViewDataBinding {

  public final ProgressBar loadingView;

  public final LinearLayoutHolder emptyLayout;

  public final Toolbar toolbar;

  public final TextView tvToolbarTitle;

  public final FullScreenVideoWebView webView;

  public final View viewDivider;

  /**
   * Arguments are taken by position, and emptyLayout may be null when the subclass finds no empty
   * layout.
   */
  public FullScreenWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, Toolbar toolbar, TextView tvToolbarTitle, View viewDivider,
      LinearLayoutHolder emptyLayout, FullScreenVideoWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewDivider = viewDivider;
    this.emptyLayout = emptyLayout;
    this.webView = webView;
  }
}
