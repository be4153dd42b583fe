/*
 * Click handler that sets the tag editor's etAlbumTitle field to an empty string, leaving the
 * other fields as they are.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.TagEditorBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

/**
 * Clears only the album title. The cast fails unless the binding is a TagEditorBaseBinding.
 */
public final class TagClearAlbumTitleListener implements View.OnClickListener {
    /**
     * Only the activity is kept; its binding is read on every click.
     */
    public final TagEditorActivity activity;

    public TagClearAlbumTitleListener(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        ((TagEditorBaseBinding) this.activity.binding).etAlbumTitle.setText("");
    }
}
