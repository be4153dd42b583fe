/*
 * Holds the views of a swipeable list item as public final fields, filled once by a subclass
 * constructor. The swipe layout is one of these fields, and SwipeItemBinding passes the item's
 * root view for it. Parameters run in alphabetical order, so a subclass must pass each view in
 * that position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class SwipeItemBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final AppCompatImageView avatarPlayMerge;
  @NonNull
  public final AppCompatImageView ivMore;
  @NonNull
  public final LinearLayout layoutDelete;
  @NonNull
  public final SwipeRevealLayout swipeLayout;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final TextView tvMergeMix;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNumberAudio;
  @NonNull
  public final ConstraintLayout viewInfo;

  /**
   * The thirteen views arrive in alphabetical order of their names, for example ivDelete before
   * ivMore. Nine of them are stored as fields.
   */
  public SwipeItemBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView avatarPlayMerge, ImageView ivDelete,
      AppCompatImageView ivMore, LinearLayout layoutDelete, SwipeRevealLayout swipeLayout,
      TextView tvDuration, TextView tvMergeMix, TextView tvName, TextView tvNumberAudio,
      ConstraintLayout viewAvatarMerge, ConstraintLayout viewInfo,
      ConstraintLayout viewInfoNameDuration, ConstraintLayout viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarPlayMerge = avatarPlayMerge;
    this.ivMore = ivMore;
    this.layoutDelete = layoutDelete;
    this.swipeLayout = swipeLayout;
    this.tvDuration = tvDuration;
    this.tvMergeMix = tvMergeMix;
    this.tvName = tvName;
    this.tvNumberAudio = tvNumberAudio;
    this.viewInfo = viewInfo;
  }
}
