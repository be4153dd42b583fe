/*
 * Removes a span from one audio track, which is passed through the intent extra
 * msg_extra_remove_part. The screen is built through the MediaActivity overrides initViews,
 * initPresenter, bindEvents and initOptions. They share the inherited fields trackInfo, outputDir,
 * audioCommands, playerController, subscription and outputFile. bindEvents sets up a range seek
 * bar over the full duration, with its start at 0 and its end at the maximum, and hands the seek,
 * save and back actions to listener objects. Each listener receives this activity and so can reach
 * its public fields. onContinue passes outputFile to the result screen.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.listeners.RemovePartBackListener;
import app.audio.listeners.RemovePartClickListener;
import app.audio.listeners.RemovePartSeekListener;
import app.audio.model.AudioModel;
import app.base.MediaActivity;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import app.ui.binding.AudioTrimBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class RemovePartActivity extends MediaActivity<AudioTrimBaseBinding> {

    public static final int DEFAULT_STATE;
    public ProgressDialog loadingDialog;
    public RenameDialog dialog;
    /**
     * The start and end of the selected range are in the model's duration units; bindEvents sets
     * them to 0 and to the full length.
     */
    public int startProgress;
    public int endProgress;
    public int maxProgress = 0;
    public boolean cancelled = false;
    /**
     * initViews replaces this with the input file's extension; it stays mp3 only when no model
     * arrives.
     */
    public String fileExtension = "mp3";

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void initViews() {
        this.trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_remove_part");
        // A missing model only shows a toast and leaves the screen open, so bindEvents and
        // initOptions each check trackInfo themselves.
        if (this.trackInfo == null) {
            Toast.makeText(this, "Null audio model", Toast.LENGTH_SHORT).show();
            return;
        }
        fileExtension = MediaUtils.getExtension(trackInfo.filePath);
    }

    @Override
    public void initPresenter() {
        // The leading slash in the child name still resolves to a BRIBEVAN folder inside the
        // public Music directory.
        this.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        this.audioEffects = AudioEffects.getInstance();
        this.audioCommands = AudioCommands.getInstance();
        this.playerController = new PlayerPresenter(binding.controlPlayInclude.playControlLayout);
    }

    @Override
    public void bindEvents() {
        binding.viewTvFade.setVisibility(View.GONE);
        binding.tvTitleAction.setVisibility(View.VISIBLE);
        if (trackInfo != null) {
            // Without a model maxProgress stays 0, so the seek bar gets an empty range.
            maxProgress = (int) trackInfo.duration;
        }
        binding.seekBar.setMaxValue(maxProgress);
        endProgress = maxProgress;
        this.binding.seekBar.setSeekBarChangeListener(new RemovePartSeekListener(this));
        if (trackInfo != null) {
            this.binding.tvEnd.setText(MediaUtils.formatDuration(this.trackInfo.duration));
        }
        // Repeats the assignment made above; both leave the end handle at the full length.
        this.endProgress = this.maxProgress;
        this.startProgress = 0;

        if (trackInfo != null) {
            // The minimum gap between the handles is one thirtieth of the duration, so 90000 gives
            // 3000. The cast applies before the division, so the division is on integers.
            this.binding.seekBar.setProgressMinDiff((int) this.trackInfo.duration / 30);
        }
        binding.toolbarInclude.tvSave.setOnClickListener(new RemovePartClickListener(this));
        binding.toolbarInclude.icBack.setOnClickListener(new RemovePartBackListener(this));
    }

    /**
     * The model travels as a Serializable extra because initViews reads it back with
     * getSerializableExtra. CLEAR_TOP closes any activities above an instance of this screen that
     * already exists in the task.
     */
    public static void start(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, RemovePartActivity.class);
        intent.putExtra("msg_extra_remove_part",  audioModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initOptions() {
        if ((this.trackInfo == null)) {
            return;
        }
        binding.toolbarInclude.tvTitle.setText(getResources().getText(R.string.remove_part));
        // Relies on playerController having been created in initPresenter.
        this.playerController.loadAudio(this.trackInfo);
        binding.audioTopInclude.tvName.setText(trackInfo.songName);
        binding.audioTopInclude.tvArtist.setText(trackInfo.artist);

        // The music thumbnail shows while the image loads and whenever the image path fails.
        Glide.with(this).
                load(this.trackInfo.imagePath).
                placeholder(R.drawable.iv_music_thumb).
                error(R.drawable.iv_music_thumb).
                into(this.binding.audioTopInclude.ivThumb);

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
        PlayerPresenter playerPresenter = this.playerController;
        if (playerPresenter != null) {
            playerPresenter.releasePlayer();
        }
        // The inherited subscription is disposed only when it is set and still active.
        if ((this.subscription != null) && (!this.subscription.isDisposed())) {
            this.subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onContinue() {
        ArrayList<String> list = new ArrayList<>();
        list.add(this.outputFile.getAbsolutePath());
        // The result screen receives the single output path and the value 2.
        ResultActivity.launch(this, list, 2);
    }
}
