/*
 * Holds the views of a screen with a toolbar, an app version label and five LinearLayout rows;
 * ToolbarScreenBinding maps seventeen views and hands them to the constructor, which keeps seven
 * as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

  /**
   * The Toolbar is kept, but tvToolbarTitle is not.
   */
  public final Toolbar toolbar;

  /**
   * The only text view stored; tvAppname and tvUpdateAvailable are dropped.
   */
  public final TextView tvCurrentVersion;

  /**
   * Only the row containers are kept; their matching labels, such as consentTvPrivacyPolicy, are
   * accepted by the constructor and dropped.
   */
  public final LinearLayout consentViewPrivacyPolicy;

  public final LinearLayout consentViewTos;

  public final LinearLayout consentViewCheckupdate;

  public final LinearLayout consentViewFeedback;

  public final LinearLayout consentViewRate;

  /**
   * Seventeen views are accepted; the toolbar, the current-version label and the five rows are
   * kept as fields.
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
    this.consentViewPrivacyPolicy = consentViewPrivacyPolicy;
    this.consentViewTos = consentViewTos;
    this.consentViewCheckupdate = consentViewCheckupdate;
    this.consentViewFeedback = consentViewFeedback;
    this.consentViewRate = consentViewRate;
  }

}
