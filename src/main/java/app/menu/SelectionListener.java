/*
 * Player listener that copies the currently playing audio into the list adapter's selectedItem and
 * redraws the list; nothing happens while the fragment has no adapter.
 */
package app.menu;

import app.audio.list.AudioListAdapter;
import app.audio.model.AudioModel;
import app.audio.player.PlayerPresenter;

public final class SelectionListener implements PlayerPresenter.OnAudioChangedListener {

    public final AudioFragment host;

    public SelectionListener(AudioFragment host) {
        this.host = host;
    }

    @Override
    public final void onAudioChanged(AudioModel audio) {
        AudioListAdapter audioListAdapter = host.audioAdapter;
        if (null != audioListAdapter) {
            audioListAdapter.selectedItem = audio;
            audioListAdapter.notifyDataSetChanged();
        }
    }
}
