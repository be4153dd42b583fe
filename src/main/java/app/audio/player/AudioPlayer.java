/*
 * Plays a playlist of audio files through one lazily created MediaPlayer, fading volume near the
 * start and end of each track. playAt clamps the index, requests transient audio focus and
 * prepares the file asynchronously. onPrepared then calls applyVolumeFade, which starts playback
 * and, inside a fade zone, runs a one-second Timer that moves volume by a step. onSeekComplete
 * recomputes volume for the new position, and onCompletion advances unless on the last item. The
 * listener is cast to PlayerPresenter for its play button, seek bar and handler, and the focus
 * listener pauses on focus loss.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.audio.model.AudioModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    public final AudioManager audioManager;
    public List<AudioModel> playlist = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    /**
     * Index into playlist of the loaded track; playAt and playNext keep it within 0 to size-1 when
     * the list is non-empty.
     */
    public int currentIndex = 0;
    /**
     * changingTrack makes playAt reload even when the index is unchanged, and onPrepared clears
     * it; resumeOnFocus records a pause caused by transient focus loss.
     */
    public boolean changingTrack, resumeOnFocus;
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Without a player there is nothing to pause, so the listener gives up focus.
            if (mediaPlayer == null) {
                audioManager.abandonAudioFocus(this);
                return;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (resumeOnFocus)
                        resumeOnFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    resumeOnFocus = false;
                    pause();
                    break;
                // Ducking is handled like a transient loss: playback pauses instead of lowering
                // volume, and only if it was playing.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mediaPlayer.isPlaying()) {
                        resumeOnFocus = true;
                        pause();
                    }
                    break;
            }
        }
    };
    public PlayerListener listener;
    public Timer volumeTimer;
    /**
     * Current gain for both channels, written by the timer thread and by the prepare and seek
     * callbacks.
     */
    public float volume = 0f;
    /**
     * The points are milliseconds from the start and before the end, compared with
     * getCurrentPosition; the steps are the change per one-second tick. A zero fadeOutPoint turns
     * fade-out off, and with a zero fadeInPoint no position falls below it.
     */
    public float fadeInPoint = 0, fadeOutPoint = 0, fadeInStep = 0, fadeOutStep = 0;

    public AudioPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final boolean isPlaylistEmpty() {
        return playlist == null || playlist.isEmpty();
    }

    /**
     * Returns null when the index is out of range or the list is null, since any exception is
     * caught.
     */
    public AudioModel getCurrentItem() {
        try {
            return playlist.get(currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getDuration() {
        if (mediaPlayer == null) return 0;
        return mediaPlayer.getDuration();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void playAt(int position) {
        try {
            if (isPlaylistEmpty())
                return;
            // Example: with 3 items, position 5 becomes 2 and -1 becomes 0.
            if (position < 0)
                position = 0;
            else if (position >= playlist.size())
                position = playlist.size() - 1;
            if (audioManager != null)
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // Same track and no pending change: the file is not reloaded, and the prepared path
            // restarts playback from the current position.
            if (!changingTrack && position == currentIndex && mediaPlayer != null) {
                onPrepared(mediaPlayer);
                return;
            }

            currentIndex = position;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnSeekCompleteListener(this);
            } else
                pause();
            AudioModel item = playlist.get(currentIndex);
            if (item == null) return;

            if (listener != null)
                ((PlayerPresenter) listener).showAudio(item);
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(item.filePath);
                // prepareAsync returns at once; playback begins later in onPrepared.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                ImageView playButton = ((PlayerPresenter) listener).playPauseButton;
                if (playButton != null) {
                    playButton.setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playNext() {
        if (isPlaylistEmpty())
            return;
        // Example: with 3 items at index 2, the index goes to 3, is clamped back to 2 and nothing
        // plays.
        currentIndex += 1;
        if (currentIndex >= playlist.size()) {
            currentIndex = playlist.size() - 1;
            return;
        }
        changingTrack = true;
        playAt(currentIndex);
    }

    public void pause() {
        // Does nothing when not playing, so the timer and UI are left as they are.
        if (!isPlaying()) return;
        mediaPlayer.pause();
        if (volumeTimer != null) {
            volumeTimer.purge();
            volumeTimer.cancel();
        }
        if (listener != null) {
            PlayerPresenter presenter = (PlayerPresenter) listener;
            ImageView playButton = presenter.playPauseButton;
            if (playButton != null) {
                playButton.setSelected(false);
            }
            presenter.handler.removeCallbacksAndMessages(null);
        }
    }

    public final void applyVolumeFade() {
        int position = mediaPlayer.getCurrentPosition();
        //Fade in
        boolean fadeIn = (position >= 0 && position < fadeInPoint);

        // Fade-out compares whole seconds: duration 200000 ms and fadeOutPoint 10000 give 190, so
        // the zone holds from second 190 on.
        boolean fadeOut = (position >= 0 && fadeOutPoint > 0 && (position / 1000) >= (int) (mediaPlayer.getDuration() - fadeOutPoint) / 1000);

        // Outside both zones the track plays at full volume and no timer is started.
        if (!fadeIn && !fadeOut) {
            volume = 1f;
            mediaPlayer.setVolume(volume, volume);
            if (!mediaPlayer.isPlaying())
                mediaPlayer.start();
        } else {
            mediaPlayer.setVolume(volume, volume);
            if (!mediaPlayer.isPlaying())
                mediaPlayer.start();

            if (volumeTimer != null) {
                volumeTimer.purge();
                volumeTimer.cancel();
            }
            // A cancelled Timer cannot schedule again, so each fade gets a new one.
            volumeTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (fadeIn)
                        volume += fadeInStep;
                    if (fadeOut)
                        volume -= fadeOutStep;
                    mediaPlayer.setVolume(volume, volume);

                    // The timer stops once volume reaches 1. During a fade-out, pause, the track's
                    // end, a seek out of the fades or a new fade cancels it.
                    if (volume >= 1) {
                        volumeTimer.purge();
                        volumeTimer.cancel();
                    }
                }
            };
            // First tick after one second, then every second. Example: from volume 0 with
            // fadeInStep 0.25, volume reaches 1 on the fourth tick and the timer stops.
            volumeTimer.schedule(task, 1000, 1000);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Cleared first so a later playAt on the same index takes the short path.
        changingTrack = false;
        applyVolumeFade();

        if (listener != null) {
            PlayerPresenter presenter = (PlayerPresenter) listener;
            ImageView playButton = presenter.playPauseButton;
            if (playButton != null) {
                playButton.setSelected(true);
            }
            SeekBar seekBar = presenter.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            presenter.updateProgress();
            presenter.startProgressUpdates();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (volumeTimer != null) {
            volumeTimer.purge();
            volumeTimer.cancel();
        }
        // Advances only when not on the last item; playNext only starts an async prepare, so
        // onPrepared selects the play button again after the lines below clear it.
        if (!isPlaylistEmpty()) {
            if (currentIndex < (playlist.size() - 1))
                playNext();
        }
        if (listener != null) {
            PlayerPresenter presenter = (PlayerPresenter) listener;
            ImageView playButton = presenter.playPauseButton;
            if (playButton != null) {
                playButton.setSelected(false);
            }
            presenter.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            ImageView playButton = ((PlayerPresenter) listener).playPauseButton;
            if (playButton != null) {
                playButton.setSelected(false);
            }
        }
        // Returning false lets MediaPlayer go on to call onCompletion.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        int position = mp.getCurrentPosition();
        //Fade in
        boolean fadeIn = (position >= 0 && position < fadeInPoint);
        //Fade out
        boolean fadeOut = (position >= 0 && fadeOutPoint > 0 && position >= mp.getDuration() - fadeOutPoint);

        // Both zone tests here work in milliseconds.
        if (!fadeIn && !fadeOut) {
            volume = 1f;
            if (volumeTimer != null)
                volumeTimer.cancel();
            if (mp.isPlaying())
                mediaPlayer.setVolume(volume, volume);
        } else {
            // Volume grows with elapsed seconds: position 3000 ms and fadeInStep 0.25 give 0.75.
            if (fadeIn)
                volume = (position / 1000f) * fadeInStep;
            // Volume falls with time into the zone: duration 200000, fadeOutPoint 10000 and
            // position 194000 are 4000 ms in, and fadeOutStep 0.1 gives 1 - 0.4 = 0.6.
            if (fadeOut)
                volume = 1 - ((position - (mp.getDuration() - fadeOutPoint)) * fadeOutStep / 1000);
            // When paused, the computed volume stays in the field until the next applyVolumeFade
            // applies it.
            if (mp.isPlaying()) {
                applyVolumeFade();
            }
        }
    }
}
