/*
 * Binds an AudioPlayer to a player view made of a title, play/pause/next/previous buttons, a seek
 * bar and elapsed and total time labels. Callers load one item or a list into the player's
 * playlist, which resets it to index 0 and shows the first item's name and duration. showAudio
 * then shows or hides the view and starts a Handler loop that reads the MediaPlayer position,
 * updates the seek bar and labels, and starts the fade-out. When trimEnabled is set, the span from
 * trimStart to trimEnd is cut from the shown timeline: updateProgress skips playback past it and
 * seekToPosition maps seek bar values back onto the full track. bindListeners links the presenter
 * to the player and the seek bar, and releasePlayer resets fades and frees the MediaPlayer.
 */
package app.audio.player;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.audio.model.AudioModel;
import app.media.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerPresenter implements PlayerListener {

    /**
     * Called by showAudio with the item it was given, after the view has been updated.
     */
    public interface OnAudioChangedListener {
        void onAudioChanged(AudioModel audioModel);
    }

    public OnAudioChangedListener listener;
    public final Context context;
    public AudioPlayer playbackController;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * presenter, and every progress tick and fade check runs on that thread.
     */
    public final Handler handler = new Handler();
    public long lastClickTime = 0;
    /**
     * Trim bounds are milliseconds on the full track; the span between them is hidden from the
     * seek bar and skipped in playback only while trimEnabled is true.
     */
    public boolean trimEnabled = false;
    public int trimStart = 0;
    public int trimEnd = 0;
    public TextView titleView;
    public ImageView playPauseButton;
    public View rootView;
    public SeekBar seekBar;
    public TextView timeView;
    public ImageView nextButton;
    public ImageView prevButton;
    public TextView currentTimeView;

    /**
     * Views missing from the layout come back null; click handlers go only on buttons that exist,
     * and setTotalDuration, setTimeText and updateProgress null-check their views, while showAudio
     * expects playPauseButton and seekBar to be present.
     */
    public PlayerPresenter(View view) {
        this.rootView = view;
        this.context = view.getContext();
        playbackController =  new AudioPlayer(this.context);

        titleView = view.findViewById(R.id.tv_name);
        playPauseButton = view.findViewById(R.id.iv_play_pause);
        nextButton = view.findViewById(R.id.iv_next);
        prevButton = view.findViewById(R.id.iv_prev);

        timeView = view.findViewById(R.id.tv_time);
        seekBar = view.findViewById(R.id.sb_play_merge);
        currentTimeView = view.findViewById(R.id.tv_current);

        if (playPauseButton != null){
            playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        }
        if (prevButton != null){
            prevButton.setOnClickListener(new PreviousClickListener(this));
        }
        if (nextButton != null){
            nextButton.setOnClickListener(new NextClickListener(this));
        }
    }

    public AudioModel getCurrentAudio() {
        return playbackController.getCurrentItem();
    }

    /**
     * Replaces the playlist with this single item, points the player at index 0 and raises
     * changingTrack. The duration in milliseconds becomes both the seek bar maximum and the total
     * time label.
     */
    public void loadAudio(AudioModel audioModel) {
        if (playbackController.playlist == null) {
            playbackController.playlist = new ArrayList<>();
        }
        playbackController.changingTrack = true;
        playbackController.currentIndex = 0;
        playbackController.playlist.clear();
        playbackController.playlist.add(audioModel);
        setTimeText((int) audioModel.duration);
        setTotalDuration((int) audioModel.duration);
        if (null != titleView) {
            titleView.setText(audioModel.songName);
        }
    }

    /**
     * Works like loadAudio for a whole list and shows the first model. An empty list still clears
     * the playlist but leaves the labels and seek bar unchanged.
     */
    public void loadAudios(List<AudioModel> models) {
        if (playbackController.playlist == null) {
            playbackController.playlist = new ArrayList<>();
        }
        playbackController.changingTrack = true;
        playbackController.currentIndex = 0;
        playbackController.playlist.clear();
        playbackController.playlist.addAll(models);
        if (!models.isEmpty()) {
            AudioModel audioModel = models.get(0);
            setTimeText((int) audioModel.duration);
            setTotalDuration((int) audioModel.duration);
            if (null != titleView) {
                titleView.setText(audioModel.songName);
            }
        }
    }

    public void seekToStart() {
        playbackController.playAt(0);
    }

    /**
     * Resets the play button and seek bar, then shows the view only while the player has a current
     * item. The listener is told about the passed item even when the view ends up hidden.
     */
    public void showAudio(AudioModel item) {
        if (null != titleView) titleView.setText(item.songName);
        playPauseButton.setSelected(false);
        seekBar.setProgress(0);
        if (playbackController.getCurrentItem() != null) {
            rootView.setVisibility(View.VISIBLE);
            if (playbackController.isPlaying()) {
                startProgressUpdates();
            }
        } else {
            playPauseButton.setSelected(false);
            rootView.setVisibility(View.GONE);
        }
        // A hidden player view gets no updates.
        if (playbackController.getCurrentItem() != null) startProgressUpdates();
        updateProgress();
        if (listener != null) {
            listener.onAudioChanged(item);
        }
    }

    /**
     * The seek bar maximum is refreshed from the player only when no trim range is set, so a
     * maximum set for a trimmed timeline is not overwritten.
     */
    public final void startProgressUpdates() {
        if (playbackController.getCurrentItem() != null && trimStart == 0 && trimEnd == 0 && playbackController.getDuration() >= 0) {
            setTotalDuration(playbackController.getDuration());
        }
        // Polls every 200 ms. The loop stops itself once the position passes the track duration.
        // A running loop is stopped first, so there is never more than one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentPosition = 0;
                if (playbackController.mediaPlayer == null) {
                    currentPosition = 0;
                } else {
                    currentPosition = playbackController.mediaPlayer.getCurrentPosition();
                }
                if (currentPosition > playbackController.getDuration()) {
                    updateProgress();
                    handler.removeCallbacks(this);
                    return;
                }
                // Whole seconds, so the fade check matches for a full second: with a 30000 ms
                // track and fadeOutPoint 5000 the target is 25, matched by positions 25000 to
                // 25999, so applyVolumeFade runs on about five ticks while playing.
                int finalCurrentPosition = currentPosition / 1000;
                // Start the fade-out once playback reaches the fade-out point
                if (playbackController.mediaPlayer != null && finalCurrentPosition == (int) (playbackController.mediaPlayer.getDuration() - playbackController.fadeOutPoint) / 1000) {
                    if (null != playbackController.mediaPlayer && playbackController.mediaPlayer.isPlaying()) {
                        playbackController.applyVolumeFade();
                    }
                }
                updateProgress();
                handler.postDelayed(this, 200);
            }
        }, 200);
    }

    /**
     * With trimStart 10000 and trimEnd 15000, seek bar value 12000 becomes 17000 on the track, and
     * values up to trimStart pass unchanged. This is the inverse of the shift in updateProgress.
     */
    public final void seekToPosition(int position) {
        // Map a position on the trimmed timeline back onto the full track
        if (trimEnabled) {
            if ((position - trimStart) > 0) {
                position = position + trimEnd - trimStart;
            }
        }
        if (playbackController.mediaPlayer != null) {
            playbackController.mediaPlayer.seekTo(position);
        }
    }

    /**
     * Durations are milliseconds and are stored as the fade points. Each step is the volume change
     * per second, so 2000 ms gives 0.5. A zero or negative duration turns that fade off by zeroing
     * both its point and its step.
     */
    public void setFadeDurations(int fadeInDuration, int fadeOutDuration) {
        if (fadeInDuration > 0) {
            playbackController.fadeInPoint = fadeInDuration;
            float fadeDurationInSeconds = fadeInDuration / 1000f;
            float fadeStep = 1f / fadeDurationInSeconds;
            playbackController.fadeInStep = fadeStep;
        } else {
            playbackController.fadeInStep = 0;
            playbackController.fadeInPoint = 0;
        }
        if (fadeOutDuration > 0) {
            playbackController.fadeOutPoint = fadeOutDuration;
            float fadeDurationInSeconds = fadeOutDuration / 1000f;
            float fadeStep = 1f / fadeDurationInSeconds;
            playbackController.fadeOutStep = fadeStep;
        } else {
            playbackController.fadeOutStep = 0;
            playbackController.fadeOutPoint = 0;
        }
    }

    public void setTotalDuration(int totalDuration) {
        if (seekBar != null) seekBar.setMax(totalDuration);
        if (timeView != null) {
            timeView.setText(MediaUtils.formatDuration(totalDuration));
        }
    }

    public void setTimeText(int time) {
        if (timeView != null) {
            timeView.setText(MediaUtils.formatDuration(time));
        }
    }

    /**
     * Uses 0 when there is no MediaPlayer, and converts to the trimmed timeline when trimEnabled
     * is true.
     */
    public final void updateProgress() {
        int currentPosition = 0;
        if (playbackController.mediaPlayer == null) {
            currentPosition = 0;
        } else {
            currentPosition = playbackController.mediaPlayer.getCurrentPosition();
        }
        if (trimEnabled) {
            // Skip over the removed range
            if (currentPosition > trimStart && currentPosition < trimEnd) {
                if (playbackController.mediaPlayer != null) {
                    int tempPosition = trimEnd;
                    playbackController.mediaPlayer.seekTo(tempPosition);
                }
                currentPosition = trimEnd;
            }

            // Later positions move back by the cut's length: with trimStart 10000 and trimEnd
            // 15000, a jump to 15000 shows as 10000, and 20000 shows as 15000.
            if ((currentPosition - trimStart) > 0) {
                currentPosition = currentPosition + trimStart - trimEnd;
            }
        }
        if (seekBar != null) seekBar.setProgress(currentPosition);
        if (currentTimeView != null) {
            currentTimeView.setText(MediaUtils.formatDuration(currentPosition));
        }
    }

    /**
     * Registers this presenter as the player's listener. The seek bar seeks only when a drag is
     * released, not on each progress change.
     */
    public void bindListeners() {
        playbackController.listener = this;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seekToPosition(seekBar.getProgress());
                }
            });
        }
    }

    /**
     * Resets the fade settings and sets volume to 1, pauses, then releases and nulls the
     * MediaPlayer and clears the player's listener and playlist; any exception in that last part
     * is printed and swallowed.
     */
    public void releasePlayer() {
        playbackController.fadeInPoint = 0;
        playbackController.fadeOutPoint = 0;
        playbackController.fadeInStep = 0;
        playbackController.fadeOutStep = 0;
        playbackController.volume = 1;
        if (playbackController.isPlaying()) {
            playbackController.pause();
        }

        try {

            if (playbackController.mediaPlayer != null) {
                playbackController.mediaPlayer.release();
                playbackController.mediaPlayer = null;
            }

            playbackController.listener = null;
            playbackController.playlist.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
