/*
 * Looks up a header's back icon, its save and title labels, and two plain views under a
 * ConstraintLayout root, and keeps them as final fields. bind walks the ids in order inside a
 * labeled block and leaves the block at the first one not found, so the local id then names that
 * view in the thrown error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public final class EditHeaderBinding {

  public final AppCompatImageView icBack;

  public final ConstraintLayout rootView;

  public final TextView tvSave;

  public final TextView tvTitle;

  public final View view;

  public final View viewFoot;

  /**
   * The root argument is not stored; only rootView is.
   */
  public EditHeaderBinding(ConstraintLayout rootView, AppCompatImageView icBack,
      ConstraintLayout root, TextView tvSave, TextView tvTitle, View view, View viewFoot) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewFoot = viewFoot;
  }

  @NonNull
  public static EditHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was missing; for
    // example, a missing tv_save makes the message end with that id's resource name.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, before the later
      // ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_foot;
      View viewFoot = rootView.findViewById(id);
      if (viewFoot == null) {
        break missingId;
      }

      return new EditHeaderBinding((ConstraintLayout) rootView, icBack, root, tvSave, tvTitle, view,
          viewFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
