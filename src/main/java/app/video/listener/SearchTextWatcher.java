/*
 * Runs the adapter's filter on every change to the search text and shows the clear icon. Only
 * onTextChanged acts; the other callbacks are empty.
 */
package app.video.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.ui.binding.VideoListBaseBinding;

public class SearchTextWatcher implements TextWatcher {
    public final VideoActivity activity;

    @Override
    public void afterTextChanged(
            Editable editable
    ) {
    }

    @Override
    public void beforeTextChanged(
            CharSequence charSequence,
            int i,
            int i2,
            int i3
    ) {
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
        ((VideoListBaseBinding) activity.binding)
                .videoToolbar.ivClear.setVisibility(View.VISIBLE);

        // getFilter builds a new VideoFilter on each change; filtering runs in the background, and
        // the results reach the adapter later.
        Filter adapterFilter =
                activity.adapter.getFilter();
        adapterFilter.filter(s);
    }

    public SearchTextWatcher (
            VideoActivity activity
    ) {
        this.activity = activity;
    }

}
