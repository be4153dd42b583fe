package app.audio.player;

import android.view.View;

/**
 * Click listener for the "Previous" track button in the media player.
 *
 * <p>Example: Navigates to the previous song in the playlist.</p>
 */
public final class PreviousClickListener implements View.OnClickListener {

    public final PlayerPresenter player;

    /**
     * Creates a click listener for the "Previous" track button.
     *
     * @param player player presenter managing playback
     */
    public PreviousClickListener(PlayerPresenter player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        AudioPlayer p = player.playbackController;
        if (!p.isPlaylistEmpty()) {
            // At the first track the index is clamped back to 0 and nothing plays.
            p.currentIndex -= 1;
            if (p.currentIndex < 0) {
                p.currentIndex = 0;
            } else {
                // currentIndex already equals the target, so without this flag playAt would resume
                // the old track instead of loading the new one.
                p.changingTrack = true;
                p.playAt(p.currentIndex);
            }
        }
    }
}
