package app.audio.player;

import android.view.View;

/**
 * Click listener for the "Play/Pause" button in the media player.
 *
 * <p>Example: Toggles playback between play and pause states.</p>
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final PlayerPresenter player;

    /**
     * Creates a click listener for the play/pause button.
     *
     * @param player player presenter managing playback
     */
    public PlayPauseClickListener(PlayerPresenter player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        boolean isClicked = false;
        // Taps within 100 ms of the last accepted tap are ignored, and lastClickTime holds that
        // tap's time. For example, taps at 1,000 and 1,050 ms: the second is dropped.
        if (System.currentTimeMillis() - player.lastClickTime < 100) {
            isClicked = true;
        }
        if (!isClicked) {
            player.lastClickTime = System.currentTimeMillis();
        }

        if (!isClicked) {
            AudioPlayer p = player.playbackController;
            if (p != null) {
                if (p.mediaPlayer != null && p.mediaPlayer.isPlaying()) {
                    p.pause();
                } else {
                    // changingTrack is normally false here, so playAt resumes the prepared track
                    // rather than reloading it.
                    p.playAt(p.currentIndex);
                }
            }
        }
    }
}
