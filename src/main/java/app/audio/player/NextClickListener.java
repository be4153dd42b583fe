package app.audio.player;

import android.view.View;

/**
 * Click listener for the "Next" track button in the media player.
 *
 * <p>Example: Moves to the next audio item in the queue.</p>
 */
public final class NextClickListener implements View.OnClickListener {

    public final PlayerPresenter player;

    /**
     * Creates a click listener for the "Next" button.
     *
     * @param player player presenter managing playback
     */
    public NextClickListener(PlayerPresenter player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        // playNext does nothing on an empty playlist and stops at the last track.
        player.playbackController.playNext();
    }
}
