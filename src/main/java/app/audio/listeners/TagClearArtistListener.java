/*
 * Click handler that empties the tag editor's etArtist field through the activity's binding.
 */
package app.audio.listeners;

import android.view.View;

import app.ui.binding.TagEditorBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

public final class TagClearArtistListener implements View.OnClickListener {
    public final TagEditorActivity activity;

    public TagClearArtistListener(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }

    @Override
    public final void onClick(View v) {
        ((TagEditorBaseBinding) this.activity.binding).etArtist.setText("");
    }
}
