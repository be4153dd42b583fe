/*
 * Wraps a TagEditorActivity so that a click can reach its binding and reset the genre field.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

import app.ui.binding.TagEditorBaseBinding;

/**
 * Any click empties the etGenre field of the tag editor.
 */
public final class TagClearGenreListener implements View.OnClickListener {
    public final TagEditorActivity activity;
    public TagClearGenreListener(TagEditorActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        ((TagEditorBaseBinding) activity.binding).etGenre.setText("");
    }
}
