/*
 * Leaves search mode on the video list: it hides the keyboard, turns search mode off and empties
 * the search field. The emptied field reaches SearchTextWatcher, which reruns the filter with an
 * empty query, so every video is shown again.
 */
package app.video.listener;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.ui.binding.VideoListBaseBinding;

public final class ResetSearchClickListener implements View.OnClickListener {
    public final VideoActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        VideoActivity videoActivity = me;

        videoActivity.hideKeyboard();
        videoActivity.setSearchMode(false);
        ((VideoListBaseBinding)
                videoActivity.binding)
                .videoToolbar.etSearch.setText("");
    }

    public ResetSearchClickListener(
            VideoActivity videoActivity
    ) {
        this.me = videoActivity;
    }
}
