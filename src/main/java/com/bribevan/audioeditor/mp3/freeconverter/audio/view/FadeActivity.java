/*
 * Screen for fading one track in and out. MediaActivity hooks read the track from the intent,
 * create the effect and command helpers and a PlayerPresenter, wire a range slider and the save
 * button, and fill in the track's name, artist and cover. The fade values live in startProgress
 * and endProgress. Both start at DEFAULT_FADE_VALUE and are shared with FadeSliderListener and
 * FadeClickListener, which are each handed this activity. onContinue opens the result screen with
 * outputFile's path.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.model.AudioModel;
import app.base.MediaActivity;
import app.ui.binding.AudioTrimBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.media.MediaUtils;
import app.audio.listeners.FadeClickListener;
import app.audio.listeners.FadeSliderListener;

import java.io.File;
import java.util.ArrayList;

public class FadeActivity extends MediaActivity<AudioTrimBaseBinding> {
    public static final int DEFAULT_FADE_VALUE = 0;

    /**
     * Upper bound of the slider, taken from the track duration cast to int. It stays 0 without a
     * track.
     */
    public int maxDuration = 0;
    public ProgressDialog progressDialog;
    // variables
    public boolean cancelled = false;
    /**
     * startProgress and endProgress hold the slider's two positions. bindEvents resets both to
     * DEFAULT_FADE_VALUE.
     */
    public int startProgress;
    public int endProgress;
    public RenameDialog renameDialog;
    /**
     * Replaced by the source file's extension in initViews.
     */
    public String extension = "mp3";

    @Override
    public void initViews() {
        trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_fade");
        extension = MediaUtils.getExtension(trackInfo.filePath);
        if (trackInfo == null) {
            Toast.makeText(this, "Null audio model", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initPresenter() {
        // The output folder is BRIBEVAN inside the public Music directory. File joins the
        // leading-slash child name under the parent rather than treating it as an absolute path.
        outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        audioEffects = AudioEffects.getInstance();
        audioCommands = AudioCommands.getInstance();
        // The player drives the shared play control layout, and bindEvents gives it the fade
        // durations.
        playerController = new PlayerPresenter(binding.controlPlayInclude.playControlLayout);
    }

    @Override
    public void bindEvents() {
        binding.viewTvFade.setVisibility(View.VISIBLE);
        binding.tvTitleAction.setVisibility(View.GONE);
        if (trackInfo != null) {
            maxDuration = (int) trackInfo.duration;
        }
        // Without a track the slider range is 0 to 0.
        binding.seekBar.setMaxValue(maxDuration);
        binding.seekBar.setSeekBarChangeListener(new FadeSliderListener(this));
        if (trackInfo != null) {
            binding.tvEnd.setText(MediaUtils.formatDuration(trackInfo.duration));
        }
        // The stored values and the player's fade settings start out equal, so playback matches
        // the slider before it is moved.
        endProgress = startProgress = DEFAULT_FADE_VALUE;
        playerController.setFadeDurations(DEFAULT_FADE_VALUE, DEFAULT_FADE_VALUE);
        // The cast binds before the division, so a duration of 90000 gives a minimum thumb gap of
        // 3000.
        binding.seekBar.setProgressMinDiff((int) trackInfo.duration / 30);
        binding.toolbarInclude.tvSave.setOnClickListener(new FadeClickListener(this));
        binding.toolbarInclude.icBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void initOptions() {
        // Leaves the title, player and track views empty when no track was passed in.
        if (trackInfo == null) return;
        // Toolbar title
        binding.toolbarInclude.tvTitle.setText(getResources().getText(R.string.fade));

        // Load the track into the player
        playerController.loadAudio(trackInfo);

        // Init data views
        binding.audioTopInclude.tvName.setText(trackInfo.songName);
        binding.audioTopInclude.tvArtist.setText(trackInfo.artist);
        // The music thumbnail is shown while the cover loads, and also when it fails or there is
        // no cover.
        Glide.with(this).load(trackInfo.imagePath)
                .placeholder(R.drawable.iv_music_thumb)
                .error(R.drawable.iv_music_thumb)
                .into(binding.audioTopInclude.ivThumb);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_part;
    }

    @Override
    public void onDestroy() {
        // Releases the player first, then disposes any running subscription.
        if (playerController != null) {
            playerController.releasePlayer();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onContinue() {
        // Passes the single output path to ResultActivity with the code 2.
        ArrayList<String> list = new ArrayList<>();
        list.add(outputFile.getAbsolutePath());
        ResultActivity.launch(FadeActivity.this, list, 2);
    }
}
