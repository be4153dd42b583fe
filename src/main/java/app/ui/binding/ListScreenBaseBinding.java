/*
 * Holds the views of a list screen with a header, a footer, a loading bar, a list and an edit
 * header binding; a concrete binding passes the mapped views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

  public final Button button;

  public final ConstraintLayout clFooter;

  public final ConstraintLayout clHeader;

  public final ProgressBar pbLoading;

  public final RecyclerView recyclerView;

  public final EditHeaderBinding toolbar;

  /**
   * Sixteen views are accepted but only six are stored: the button, the progress bar, the list,
   * the header binding and the two ConstraintLayout sections; the speaker, thumb and stop icons,
   * the seek bar and the five labels are dropped.
   */
  public ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView ivLeftSpeaker, ImageView ivRightSpeaker, AppCompatImageView ivStop,
      ImageView ivThumb, ProgressBar pbLoading, RecyclerView recyclerView, SeekBar seekBar,
      EditHeaderBinding toolbar, TextView tvLabel, TextView tvListEmpty, TextView tvStart,
      TextView tvTitleSound, TextView tvTotal, ConstraintLayout clHeader,
      ConstraintLayout clFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.clHeader = clHeader;
    this.clFooter = clFooter;
  }

}
