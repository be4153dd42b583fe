/*
 * Holds the settings screen's views as public final fields, set once in the constructor from views
 * a subclass has already located. The constructor's parameters follow alphabetical name order
 * rather than layout order, so a subclass must pass each view in exactly that position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmail;
  @NonNull
  public final android.widget.TextView tvRateUs;
  @NonNull
  public final android.widget.TextView tvShare;
  @NonNull
  public final android.widget.TextView tvVersionNumber;
  @NonNull
  public final android.widget.LinearLayout viewAbout;
  @NonNull
  public final android.widget.LinearLayout viewFeedback;
  @NonNull
  public final android.widget.LinearLayout viewWellBe;

  /**
   * Within each group the parameters share one Java type, so swapping two TextViews still
   * compiles. SettingsBinding's slot indices must therefore match this order exactly.
   */
  public SettingsBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, android.widget.TextView tvEmail, android.widget.TextView tvFileLocation,
      android.widget.TextView tvFilePath, android.widget.TextView tvRateUs,
      android.widget.TextView tvSettings, android.widget.TextView tvShare,
      android.widget.TextView tvSupportEmail, android.widget.TextView tvVersion,
      android.widget.TextView tvVersionNumber, android.widget.LinearLayout viewAbout,
      android.widget.LinearLayout viewFeedback, android.widget.LinearLayout viewFolder,
      android.widget.LinearLayout viewWellBe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmail = tvEmail;
    this.tvRateUs = tvRateUs;
    this.tvShare = tvShare;
    this.tvVersionNumber = tvVersionNumber;
    this.viewAbout = viewAbout;
    this.viewFeedback = viewFeedback;
    this.viewWellBe = viewWellBe;
  }
}
