/*
 * Puts the video list into search mode and readies the search field for typing. It refreshes the
 * clear button, focuses the field and moves the cursor to the end of any text already there. It
 * then makes the field focusable and toggles the keyboard.
 */
package app.video.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.media.MediaUtils;
import app.ui.binding.VideoListBaseBinding;

import java.util.Objects;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final VideoActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        VideoActivity videoActivity = me;

        videoActivity.setSearchMode(true);
        videoActivity.updateClearButton();

        ((VideoListBaseBinding)
                videoActivity.binding)
                .videoToolbar.etSearch.requestFocus();

        // When text is left from an earlier search, the cursor moves after it; an empty field
        // needs no selection.
        if (!TextUtils.isEmpty(((VideoListBaseBinding)
                videoActivity.binding).videoToolbar.etSearch.getText())) {
            // Put the cursor after the existing text
            AppCompatEditText searchInput =
                    ((VideoListBaseBinding)
                            videoActivity.binding).videoToolbar.etSearch;
            Editable text = searchInput.getText();
            Objects.requireNonNull(text);
            searchInput.setSelection(text.length());
        }

        ((VideoListBaseBinding)
                videoActivity.binding)
                .videoToolbar.etSearch.setFocusableInTouchMode(true);
        (
                (VideoListBaseBinding)
                        videoActivity.binding)
                .videoToolbar.etSearch.setFocusable(true);

        // Runs only after focus and focusability are set on the field.
        MediaUtils.toggleKeyboard(
                videoActivity
        );
    }

    public OpenSearchClickListener(
            VideoActivity videoActivity
    ) {
        this.me = videoActivity;
    }
}
