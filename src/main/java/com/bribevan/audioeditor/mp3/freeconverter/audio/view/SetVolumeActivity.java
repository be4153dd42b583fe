/*
 * Changes the volume of one track, which is passed through the intent extra msg_extra_set_volume.
 * The screen is built through the same MediaActivity overrides as the other editing screens here.
 * It loads the track into the player, shows its name, artist and thumbnail, and rewinds playback.
 * The save and back buttons go to listener objects that receive this activity. onContinue sends
 * outputFile to the result screen only when it has been set.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.listeners.SetVolumeBackClickListener;
import app.audio.listeners.SetVolumeClickListener;
import app.audio.model.AudioModel;
import app.base.MediaActivity;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import app.ui.binding.BubbleSeekBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class SetVolumeActivity extends MediaActivity<BubbleSeekBaseBinding> {
    public static final int DEFAULT_STATE;
    public boolean cancelled = false;
    /**
     * Takes the input file's extension in initViews and stays mp3 when no model arrives.
     */
    public String outputFormat = "mp3";
    public RenameDialog dialog;
    public ProgressDialog loadingDialog;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void initViews() {
        this.trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_set_volume");
        // Unlike the remove-part screen, a missing model here gives no toast; initOptions simply
        // skips its setup.
        if (this.trackInfo != null) {
            outputFormat = MediaUtils.getExtension(trackInfo.filePath);
        }
    }

    @Override
    public void initPresenter() {
        // The leading slash still resolves to a BRIBEVAN folder inside the public Music
        // directory.
        this.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        this.audioEffects = AudioEffects.getInstance();
        this.audioCommands = AudioCommands.getInstance();
        this.playerController = new PlayerPresenter(binding.viewControlPlay.playControlLayout);
    }

    @Override
    public void initOptions() {
        // With no model, nothing loads into the player and the header stays empty.
        if ((this.trackInfo == null)) {
            return;
        }
        binding.toolbar.tvTitle.setText(getResources().getText(R.string.set_volume));
        this.playerController.loadAudio(this.trackInfo);
        binding.viewAudioTop.tvName.setText(trackInfo.songName);
        binding.viewAudioTop.tvArtist.setText(trackInfo.artist);

        Glide.with(this).
                load(this.trackInfo.imagePath).
                placeholder(R.drawable.iv_music_thumb).
                error(R.drawable.iv_music_thumb).
                into(binding.viewAudioTop.ivThumb);
    }

    /**
     * The model is read back with getSerializableExtra, so it must go in as a Serializable;
     * CLEAR_TOP reuses an instance that is already on the task's stack.
     */
    public static void start(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, SetVolumeActivity.class);
        intent.putExtra("msg_extra_set_volume", audioModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_volume;
    }

    @Override
    public void bindEvents() {
        // Uses the player created in initPresenter; if playerController were null at this point,
        // this call would throw.
        this.playerController.seekToStart();
        binding.toolbar.tvSave.setOnClickListener(new SetVolumeClickListener(this));
        binding.toolbar.icBack.setOnClickListener(new SetVolumeBackClickListener(this));
    }

    @Override
    public void onContinue() {
        // Does nothing when no output file has been set, so the result screen does not open
        // without a path.
        if (this.outputFile != null){
            ArrayList<String> list = new ArrayList<>();
            list.add(this.outputFile.getAbsolutePath());
            // The result screen receives the single path and the value 3.
            ResultActivity.launch(this, list, 3);
        }

    }
}
