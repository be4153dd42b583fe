/*
 * Forwards a click on its view into TagEditorActivity.onBackPressed, so the view acts like the
 * system Back key on the tag editor.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

public final class TagEditorBackClickListener implements View.OnClickListener {

    public final TagEditorActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public TagEditorBackClickListener(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }
}
