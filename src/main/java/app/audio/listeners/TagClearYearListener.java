/*
 * Click handler that empties the tag editor's etYear field through the activity's binding.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.TagEditorBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

public final class TagClearYearListener implements View.OnClickListener {
    public final TagEditorActivity activity;

    public TagClearYearListener(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }

    @Override
    public final void onClick(View v) {
        ((TagEditorBaseBinding) this.activity.binding).etYear.setText("");
    }
}
