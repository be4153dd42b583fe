/*
 * Opens one audio track for a speed change. The track arrives as a Serializable AudioModel extra
 * and is loaded into a PlayerPresenter bound to the play controls, then shown with its name,
 * artist and thumbnail. The seek bar, save and back buttons go to listener classes that receive
 * this activity. Once outputFile is set, onContinue opens ResultActivity with that single path and
 * code 6.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.model.AudioModel;
import app.base.BaseDialog;
import app.base.MediaActivity;
import app.ui.binding.SpeedBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.media.MediaUtils;
import app.audio.listeners.ChangeSpeedBackClick;
import app.audio.listeners.ChangeSpeedRenameClick;
import app.audio.listeners.ChangeSpeedSeekListener;

import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;

import java.io.File;
import java.util.ArrayList;

public class ChangeSpeedActivity extends MediaActivity<SpeedBaseBinding> {

    public static final int DEFAULT_CODE = 0;
    public boolean cancelled = false;
    public String outputFormat = "mp3";
    public ProgressDialog helper;
    public RenameDialog dialog;

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_speed;
    }

    /**
     * The extra key "msg_extra_change_speed" must match the one initViews reads.
     */
    public static void launch(Context context, AudioModel audio) {
        Intent intent = new Intent(context, ChangeSpeedActivity.class);
        intent.putExtra("msg_extra_change_speed", audio);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_change_speed");
        // finish() only schedules the close, so later setup can still see a null trackInfo;
        // initOptions checks for that again.
        if (trackInfo == null) {
            Toast.makeText(this, "Null Audio", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // outputFormat takes MediaUtils.getExtension of the source path in place of the "mp3"
        // default.
        outputFormat = MediaUtils.getExtension(trackInfo.filePath);
    }

    @Override
    public void initPresenter() {
        // This points at the same Music/BRIBEVAN directory that AudioActivity creates.
        outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        audioEffects = AudioEffects.getInstance();
        audioCommands = AudioCommands.getInstance();
        playerController = new PlayerPresenter(binding.viewControlPlay.playControlLayout);
    }

    @Override
    public void bindEvents() {
        playerController.seekToStart();
        binding.toolbarInclude.tvSave.setOnClickListener(new ChangeSpeedRenameClick(this));
        binding.toolbarInclude.icBack.setOnClickListener(new ChangeSpeedBackClick(this));
        binding.rgSeekbarSpeed.setOnProgressChangedListener(new ChangeSpeedSeekListener(this));
    }

    @Override
    public void initOptions() {
        if (trackInfo == null) {
            return;
        }
        binding.toolbarInclude.tvTitle.setText(getResources().getText(R.string.change_speed));
        playerController.loadAudio(trackInfo);
        binding.viewAudioTop.tvName.setText(trackInfo.songName);
        binding.viewAudioTop.tvArtist.setText(trackInfo.artist);
        // Glide shows the music thumbnail both while loading and when imagePath fails to load.
        Glide.with(this)
                .load(trackInfo.imagePath)
                .placeholder(R.drawable.iv_music_thumb)
                .error(R.drawable.iv_music_thumb)
                .into(binding.viewAudioTop.ivThumb);
    }

    @Override
    public void onDestroy() {
        // A RenameDialog that is still showing is dismissed before super.onDestroy so its window
        // does not outlive the activity.
        if (dialog != null) {
            BaseDialog dialogHelper = dialog;
            if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing()) {
                BaseDialog dialogHelper2 = dialog;
                if (dialogHelper2.dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onContinue() {
        // Nothing opens until outputFile has been set, and the list always carries exactly that
        // one path.
        if (outputFile != null) {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(outputFile.getAbsolutePath());
            ResultActivity.launch(this, pathList, 6);
        }
    }
}
