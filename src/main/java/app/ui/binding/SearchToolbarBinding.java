/*
 * Looks up the views of a search toolbar layout without the data-binding runtime. bind searches
 * the given root for ten ids in a fixed order, casts each view to its expected type, and calls the
 * constructor only when all of them are found. The instance is a plain holder of final fields with
 * no dirty flags or rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribevan.audioeditor.mp3.freeconverter.R;

/**
 * Not a ViewDataBinding, so it is created through bind or its public constructor and never
 * rebinds.
 */
public final class SearchToolbarBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icBackSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivVideoMore;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutToolBar;

  /**
   * An image view despite its tv prefix; bind casts it as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icBackSearch, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivVideoMore, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutToolBar, @NonNull AppCompatImageView tvSave,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.etSearch = etSearch;
    this.icBack = icBack;
    this.icBackSearch = icBackSearch;
    this.ivClear = ivClear;
    this.ivVideoMore = ivVideoMore;
    this.layoutSearch = layoutSearch;
    this.layoutToolBar = layoutToolBar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor call and
    // reaches the throw below.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_back_search;
      AppCompatImageView icBackSearch = (AppCompatImageView) rootView.findViewById(id);
      if (icBackSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_video_more;
      AppCompatImageView ivVideoMore = (AppCompatImageView) rootView.findViewById(id);
      if (ivVideoMore == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      ConstraintLayout layoutToolBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatImageView tvSave = (AppCompatImageView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so no cast can fail for this id.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new SearchToolbarBinding((ConstraintLayout) rootView, etSearch, icBack, icBackSearch,
          ivClear, ivVideoMore, layoutSearch, layoutToolBar, tvSave, tvTitle, view);
    }
    // getResourceName turns the int id into its resource name for the message; for example, if the
    // et_search lookup fails, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
