/*
 * Holds a tag editor's views as public final fields. These are seven EditTexts, one clear-button
 * image view for each of them, the cover image views and a nested header binding. A subclass
 * locates the views and passes them in once through the constructor. Each EditText is paired with
 * its clear button by name only; no code here links them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TagEditorBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAlbum;
  @NonNull
  public final android.widget.EditText etAlbumTitle;
  @NonNull
  public final android.widget.EditText etArtist;
  @NonNull
  public final android.widget.EditText etComment;
  @NonNull
  public final android.widget.EditText etGenre;
  @NonNull
  public final android.widget.EditText etTitle;
  @NonNull
  public final android.widget.EditText etYear;
  @NonNull
  public final android.widget.FrameLayout flCoverAudio;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivChooseCover;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearAlbum;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearAlbumTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearArtist;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearComment;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearGenre;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearYear;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCoverAudio;
  /**
   * This is the only nullable field; the subclass passes null when the header slot is empty.
   */
  @Nullable
  public final EditHeaderBinding toolbarInclude;

  /**
   * Parameters run alphabetically from clCoverAudio to toolbarInclude, and neighbours often share
   * a type, such as seven EditTexts in a row. A misplaced argument therefore still compiles, so
   * TagEditorBinding's slot indices must follow this order exactly.
   */
  public TagEditorBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCoverAudio,
      androidx.constraintlayout.widget.ConstraintLayout clYearGenre,
      androidx.cardview.widget.CardView cv, android.widget.EditText etAlbum,
      android.widget.EditText etAlbumTitle, android.widget.EditText etArtist,
      android.widget.EditText etComment, android.widget.EditText etGenre,
      android.widget.EditText etTitle, android.widget.EditText etYear,
      android.widget.FrameLayout flCoverAudio, androidx.appcompat.widget.AppCompatImageView ivChooseCover,
      androidx.appcompat.widget.AppCompatImageView ivClearAlbum,
      androidx.appcompat.widget.AppCompatImageView ivClearAlbumTitle,
      androidx.appcompat.widget.AppCompatImageView ivClearArtist,
      androidx.appcompat.widget.AppCompatImageView ivClearComment,
      androidx.appcompat.widget.AppCompatImageView ivClearGenre,
      androidx.appcompat.widget.AppCompatImageView ivClearTitle,
      androidx.appcompat.widget.AppCompatImageView ivClearYear,
      androidx.appcompat.widget.AppCompatImageView ivCoverAudio, EditHeaderBinding toolbarInclude) {
    // ViewDataBinding receives the local field count before any view field is set;
    // TagEditorBinding passes 0 for it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlbum = etAlbum;
    this.etAlbumTitle = etAlbumTitle;
    this.etArtist = etArtist;
    this.etComment = etComment;
    this.etGenre = etGenre;
    this.etTitle = etTitle;
    this.etYear = etYear;
    this.flCoverAudio = flCoverAudio;
    this.ivChooseCover = ivChooseCover;
    this.ivClearAlbum = ivClearAlbum;
    this.ivClearAlbumTitle = ivClearAlbumTitle;
    this.ivClearArtist = ivClearArtist;
    this.ivClearComment = ivClearComment;
    this.ivClearGenre = ivClearGenre;
    this.ivClearTitle = ivClearTitle;
    this.ivClearYear = ivClearYear;
    this.ivCoverAudio = ivCoverAudio;
    this.toolbarInclude = toolbarInclude;
  }
}
