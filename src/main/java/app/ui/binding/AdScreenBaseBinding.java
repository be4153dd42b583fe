/*
 * Holds the views of a screen with an ad banner, an action button, a progress bar and a list, plus
 * a nested SearchToolbarBinding for the included search toolbar. A concrete binding maps the views
 * and passes them to the constructor, which keeps seven of them as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class AdScreenBaseBinding extends ViewDataBinding {

  public final AdView adView;

  public final Button btActionButton;

  public final ConstraintLayout clContent;

  public final SearchToolbarBinding include;

  public final ProgressBar pbList;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  /**
   * Nine views are accepted; imageView3 and tvEmptyFile are taken in but not stored, so they
   * cannot be reached through this type.
   */
  public AdScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btActionButton, ImageView imageView3, ProgressBar pbList,
      RecyclerView recyclerView, SearchToolbarBinding include, TextView tvEmptyFile,
      TextView tvTitle, ConstraintLayout clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btActionButton = btActionButton;
    this.pbList = pbList;
    this.recyclerView = recyclerView;
    this.include = include;
    this.tvTitle = tvTitle;
    this.clContent = clContent;
  }

}
