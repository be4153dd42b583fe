package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the toolbar screen layout.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final TextView tvCurrentVersion;

  /**
   * Seventeen views are accepted, but only the toolbar and the current-version label are kept as
   * fields.
   */
  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView consentIvAppIcon, TextView consentTvCheckupdate, TextView consentTvFeedback,
      TextView consentTvPrivacyPolicy, TextView consentTvRate, TextView consentTvTos,
      TextView consentTvUpdateBtn, LinearLayout consentViewCheckupdate,
      LinearLayout consentViewFeedback, LinearLayout consentViewPrivacyPolicy,
      LinearLayout consentViewRate, LinearLayout consentViewTos, Toolbar toolbar, TextView tvAppname,
      TextView tvCurrentVersion, TextView tvToolbarTitle, TextView tvUpdateAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
  }

}
