/*
 * Click handler that sets the tag editor's etTitle field to an empty string through the activity's
 * binding.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.TagEditorBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

/**
 * Clears only the title field. Nothing else in the form is touched.
 */
public final class TagClearTitleListener implements View.OnClickListener {

    public final TagEditorActivity activity;

    @Override
    public final void onClick(View view) {
        ((TagEditorBaseBinding) this.activity.binding).etTitle.setText("");
    }

    public TagClearTitleListener(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }
}
