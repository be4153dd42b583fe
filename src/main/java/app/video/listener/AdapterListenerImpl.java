/*
 * Carries the VideoActivity to VideoClickListener, which casts the adapter's listener to this type
 * to start the conversion screen.
 */
package app.video.listener;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.video.adapter.VideoAdapter;

public final class AdapterListenerImpl implements VideoAdapter.AdapterListener {

    public AdapterListenerImpl (
            VideoActivity activity
    ) {
        this.activity = activity;
    }

    public final VideoActivity activity;

}
