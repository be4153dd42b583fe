/*
 * Splits one track, passed through the intent extra msg_extra_split, using a seek bar that spans
 * the track's whole duration. Setup runs through the MediaActivity overrides. initViews reads the
 * model and its extension, and initPresenter builds the output folder, the command helpers and the
 * player. bindEvents sizes the seek bar and wires the seek, save and back listeners, and
 * initOptions loads the track and shows its details. Each listener receives this activity and so
 * can reach its public fields, such as currentPosition, firstFile, secondFile and outputName.
 * onContinue sends both output files to the result screen.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.listeners.SplitAudioClickListener;
import app.audio.listeners.SplitAudioSeekListener;
import app.audio.listeners.SplitBackClickListener;
import app.audio.model.AudioModel;
import app.base.MediaActivity;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import app.ui.binding.SeekBarBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class SplitAudioActivity extends MediaActivity<SeekBarBaseBinding> {

    public static final int DEFAULT_STATE;
    public int currentPosition;
    public ProgressDialog progressDialog;
    public boolean cancelled = false;
    /**
     * Takes the input file's extension in initViews and stays mp3 when no model arrives.
     */
    public String outputFormat = "mp3";
    /**
     * firstFile and secondFile must both be set before onContinue, which lists them in this order.
     */
    public File firstFile;
    public File secondFile;
    public RenameDialog renameDialog;
    public String outputName;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void initViews() {

        this.trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_split");
        if ((this.trackInfo != null)) {
            outputFormat = MediaUtils.getExtension(this.trackInfo.filePath);
        }
    }

    @Override
    public void initPresenter() {
        this.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        this.audioEffects = AudioEffects.getInstance();
        this.audioCommands = AudioCommands.getInstance();
        this.playerController = new PlayerPresenter(binding.viewControlPlay.playControlLayout);
    }

    @Override
    public void bindEvents() {
        // Without a model there is nothing to split, and the screen closes.
        if (this.trackInfo == null) {
            finish();
            return;
        }
        // The seek bar's maximum is the duration cast to int, in the model's duration units, and
        // the end label shows that same duration formatted.
        binding.rgSeekbar.setMax((int) this.trackInfo.duration);
        binding.tvEnd.setText(MediaUtils.formatDuration(this.trackInfo.duration));
        binding.rgSeekbar.setOnSeekBarChangeListener(new SplitAudioSeekListener(this));
        // Guarded by a null check, unlike initOptions, which calls the player directly once a
        // model exists.
        if (this.playerController != null) {
            this.playerController.seekToStart();
        }
        binding.toolbar.tvSave.setOnClickListener(new SplitAudioClickListener(this));
        binding.toolbar.icBack.setOnClickListener(new SplitBackClickListener(this));
    }

    /**
     * The model is read back with getSerializableExtra, so it must go in as a Serializable;
     * CLEAR_TOP reuses an instance that is already on the task's stack.
     */
    public static void start(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, SplitAudioActivity.class);
        intent.putExtra("msg_extra_split", audioModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initOptions() {
        if ((this.trackInfo == null)) {
            return;
        }
        binding.toolbar.tvTitle.setText(getResources().getText(R.string.split));
        // Uses the player created in initPresenter.
        this.playerController.loadAudio(this.trackInfo);
        binding.viewAudioTop.tvName.setText(trackInfo.songName);
        binding.viewAudioTop.tvArtist.setText(trackInfo.artist);

        Glide.with(this).
                load(this.trackInfo.imagePath).
                placeholder(R.drawable.iv_music_thumb).
                error(R.drawable.iv_music_thumb).
                into(binding.viewAudioTop.ivThumb);

    }


    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_split_audio;
    }

    @Override
    public void onContinue() {
        // If either file is still null, getAbsolutePath throws and the catch only prints the
        // error, so the result screen does not open.
        try {
            ArrayList<String> list = new ArrayList<>();
            list.add(this.firstFile.getAbsolutePath());
            list.add(this.secondFile.getAbsolutePath());
            // The result screen receives both paths and the value 1.
            ResultActivity.launch(this, list, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
