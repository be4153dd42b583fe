/*
 * Empties the search field of the video list, then asks the activity to update its clear button.
 * The emptied text also reaches SearchTextWatcher, which reruns the filter with an empty query.
 */
package app.video.listener;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.ui.binding.VideoListBaseBinding;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final VideoActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        ((VideoListBaseBinding)
                me.binding).videoToolbar.etSearch.setText("");
        me.updateClearButton();
    }

    public ClearSearchClickListener(
            VideoActivity videoActivity
    ) {
        this.me = videoActivity;
    }
}
