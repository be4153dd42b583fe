/*
 * onCreate wires the controls, creates the MediaPlayer and prepares it asynchronously. onPrepared
 * sets prepared, sizes the seek bar to the duration and starts playback. progressUpdater polls the
 * position every 200 ms while playing. onCompletion rewinds the bar, onPause pauses, and onDestroy
 * releases the player. The prepared flag guards every call that needs a ready player, and
 * mediaPlayer is null when the intent has no data or after destruction.
 */
package com.bribevan.audioeditor.mp3.freeconverter.preview;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseActivity;
import app.preview.BackToMainClickListener;
import app.preview.PlayPauseClickListener;
import app.ui.binding.PlayerBaseBinding;

/**
 * Plays an audio file that another app hands over with a VIEW intent: its title, play/pause, a
 * seek bar, and "listen more" to open the main screen.
 */
public class AudioPreviewActivity extends BaseActivity<PlayerBaseBinding> implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Null when the intent carried no data, and again after onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared and never cleared.
     */
    public boolean prepared = false;
    /**
     * Created while the activity is built, so it posts to the main thread's looper.
     */
    public final Handler handler = new Handler();
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The bar's max is the duration, so progress and position are both in ms.
            binding.seekbarMusic.setProgress(mediaPlayer.getCurrentPosition());
            // Reschedules only while playing, so the loop stops on its own after a pause or the
            // end; play() starts it again.
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        binding.ivPlayerAction.setOnClickListener(new PlayPauseClickListener(this));
        binding.tvListenMore.setOnClickListener(new BackToMainClickListener(this));
        binding.seekbarMusic.setOnSeekBarChangeListener(this);
        // Shows the play icon before any player exists; updatePlayButton treats a null player as
        // not playing.
        updatePlayButton();
        // Without a URI there is nothing to play; prepared stays false, so taps on play do
        // nothing.
        if (uri == null) {
            return;
        }
        binding.tvSongTitle.setText(readTitle(uri));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(this, uri);
            // Preparing asynchronously keeps the main thread free; the work continues in
            // onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the spinner is hidden and prepared stays false.
            binding.pgLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The display name a content provider gives, else the last path segment.
     */
    public String readTitle(Uri uri) {
        // The fallback for non-content URIs and for failed or empty queries.
        String title = uri.getLastPathSegment();
        if ("content".equals(uri.getScheme())) {
            // Only DISPLAY_NAME is requested, so it is column 0; try-with-resources closes the
            // cursor.
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    title = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return title;
    }

    /**
     * Starts or resumes playback once the file is ready.
     */
    public void play() {
        // Before preparation finishes, a tap does nothing.
        if (prepared) {
            mediaPlayer.start();
            // post rather than postDelayed, so the bar updates at once.
            handler.post(progressUpdater);
        }
    }

    public void updatePlayButton() {
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        binding.ivPlayerAction.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        binding.pgLoading.setVisibility(View.GONE);
        // getDuration is in ms, which puts the seek bar in ms.
        binding.seekbarMusic.setMax(mp.getDuration());
        play();
        updatePlayButton();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops polling and returns the bar to the start.
        handler.removeCallbacks(progressUpdater);
        binding.seekbarMusic.setProgress(0);
        updatePlayButton();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progressUpdater's own updates arrive with fromUser false, so only drags seek and the
        // polling never seeks back into itself.
        if (fromUser && prepared) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing player; the polling loop then ends at its next tick, because
        // isPlaying is false.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updatePlayButton();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks before release keeps a queued tick from touching a released or
        // null player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
