/*
 * Binds a tag editor layout: twenty-one ids get slots 1 to 21, and mapBindings fills a 22-slot
 * array with the root at 0. The private constructor casts each slot into TagEditorBaseBinding's
 * alphabetical parameters. Slot 1, the tv_tag_editor view, is wrapped with EditHeaderBinding.bind
 * to become the nested header binding. The constructor then tags the root with this binding and
 * calls invalidateAll(), which sets mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings() clears the flags again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class TagEditorBinding extends TagEditorBaseBinding {
  /**
   * Each EditText id is followed directly by its clear button's id, for example et_title at 7 and
   * then iv_clear_title at 8. cl_year_genre at 15 shifts the later pairs so that they start on
   * even slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tag_editor, 1);
    sViewsWithIds.put(R.id.cl_cover_audio, 2);
    sViewsWithIds.put(R.id.cv, 3);
    sViewsWithIds.put(R.id.fl_cover_audio, 4);
    sViewsWithIds.put(R.id.iv_cover_audio, 5);
    sViewsWithIds.put(R.id.iv_choose_cover, 6);
    sViewsWithIds.put(R.id.et_title, 7);
    sViewsWithIds.put(R.id.iv_clear_title, 8);
    sViewsWithIds.put(R.id.et_artist, 9);
    sViewsWithIds.put(R.id.iv_clear_artist, 10);
    sViewsWithIds.put(R.id.et_album_title, 11);
    sViewsWithIds.put(R.id.iv_clear_album_title, 12);
    sViewsWithIds.put(R.id.et_album, 13);
    sViewsWithIds.put(R.id.iv_clear_album, 14);
    sViewsWithIds.put(R.id.cl_year_genre, 15);
    sViewsWithIds.put(R.id.et_year, 16);
    sViewsWithIds.put(R.id.iv_clear_year, 17);
    sViewsWithIds.put(R.id.et_genre, 18);
    sViewsWithIds.put(R.id.iv_clear_genre, 19);
    sViewsWithIds.put(R.id.et_comment, 20);
    sViewsWithIds.put(R.id.iv_clear_comment, 21);
  }

  /**
   * The constructor's invalidateAll() call overwrites this value with 0x1.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public TagEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the root slot plus 21 ids; for example, iv_clear_comment at 21 is the last valid
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  // Receives the views found in the layout, indexed as in sViewsWithIds
  private TagEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to the alphabetical parameters, not layout order: etAlbum is slot
    // 13, etAlbumTitle is 11 and etArtist is 9. A null slot 1 gives a null toolbarInclude instead
    // of a call to bind.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (androidx.cardview.widget.CardView) bindings[3],
        (android.widget.EditText) bindings[13],
        (android.widget.EditText) bindings[11],
        (android.widget.EditText) bindings[9],
        (android.widget.EditText) bindings[20],
        (android.widget.EditText) bindings[18],
        (android.widget.EditText) bindings[7],
        (android.widget.EditText) bindings[16],
        (android.widget.FrameLayout) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[14],
        (androidx.appcompat.widget.AppCompatImageView) bindings[12],
        (androidx.appcompat.widget.AppCompatImageView) bindings[10],
        (androidx.appcompat.widget.AppCompatImageView) bindings[21],
        (androidx.appcompat.widget.AppCompatImageView) bindings[19],
        (androidx.appcompat.widget.AppCompatImageView) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[17],
        (androidx.appcompat.widget.AppCompatImageView) bindings[5],
        bindings[1] != null ? EditHeaderBinding.bind((android.view.View) bindings[1]) : null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Sets mDirtyFlags to 0x1, so hasPendingBindings() returns true until executeBindings() runs.
    invalidateAll();
  }


  // Clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized (this) {
            mDirtyFlags = 0L;
    }
  }

  // Tells whether bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks everything dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id, returning true without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
