/*
 * Plays a video passed in through the intent and starts turning it into an audio file. Tapping
 * Convert first checks the video's metadata for an audio track, then pauses playback and opens a
 * RenameDialog with a timestamped default name, leaving the next step to NameInputCallback.
 * onContinue opens ResultActivity with the output path once outputFile is set.
 */
package com.bribevan.audioeditor.mp3.freeconverter.video.view;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.base.ConfirmExitActivity;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import app.media.MediaUtils;
import app.media.TimestampFormatter;
import app.ui.binding.VideoTrimBaseBinding;
import app.video.listener.ToAudioBackClickListener;
import app.video.listener.NameInputCallback;
import app.video.listener.PreparedListener;
import app.video.model.VideoInfo;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoToAudioActivity extends ConfirmExitActivity<VideoTrimBaseBinding> implements View.OnClickListener {

    public VideoInfo videoItem;
    public File outputFile;
    public String videoPath;
    public String outputName;
    public RenameDialog renameDialog;
    public ProgressDialog pendingDialog;
    public MediaController mediaController;
    public AudioCommands audioCommands;
    public File tempFile;


    public int endPosition;
    public int currentPosition;
    public int lastPosition;


    public boolean cancelled = false;

    @Override
    public void onClick(View v) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Uri uri = Uri.parse(videoItem.path);
        retriever.setDataSource(this, uri);

        // METADATA_KEY_HAS_AUDIO gives "yes" when there is an audio track and null otherwise;
        // TextUtils.equals accepts the null.
        boolean isContainerAudio = TextUtils.equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO), "yes");
        try {
            // release() is declared to throw IOException on newer Android versions, so its failure
            // is only logged.
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isContainerAudio) {
            // Reset for each new conversion attempt.
            cancelled = false;
            // Default name has the form "Audio_<timestamp>_videoconvert".
            outputName = ("Audio_" + TimestampFormatter.getTimestampName()) + "_" + "videoconvert";
            if (binding.video.isPlaying()) {
                binding.video.pause();
            }
            renameDialog = new RenameDialog(this);
            renameDialog.mode = "rename";
            renameDialog.newName = outputName;
            renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);
            renameDialog.callback = new NameInputCallback(this);
            renameDialog.showWithOptions(true, false);
        } else {
            Toast.makeText(this, R.string.video_not_audio_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes milliseconds and gives minutes:seconds with seconds always two digits. For 65000,
     * minutes is 1 and seconds 5, giving "1:05", or "01:05" when forcedMins is set. Minutes are
     * not wrapped into hours, so 3600000 gives "60:00".
     */
    public static String formatTime(int duration, boolean forcedMins) {
        final int minutes = duration / 60000;
        final int seconds = (duration - minutes * 60 * 1000) / 1000;
        String textTime = "";
        if (forcedMins) {
            if (minutes < 10) {
                textTime = textTime.concat(0 + "");
            }
        }
        textTime = textTime.concat(minutes + ":");

        if (seconds < 10) {
            textTime = textTime.concat(0 + "");
        }

        textTime = textTime.concat(seconds + "");
        return textTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_to_audio;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            // Returns straight after super, with no binding setup, no listeners and videoItem left
            // null.
            return;
        }

        audioCommands = AudioCommands.getInstance();
        // Without the video extra the activity finishes at once.
        videoItem = (VideoInfo) intent.getSerializableExtra("msg_extra_video_convert");

        if (videoItem != null) {
            videoPath = videoItem.path;
        } else {
            finish();
            return;
        }


        // Init UIs
        binding.toolbar.tvTitle.setText(getResources().getString(R.string.video_to_audio));
        binding.tvName.setText(videoItem.title);
        binding.toolbar.tvSave.setText(getResources().getString(R.string.convert));

        mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.viewParentVideo);
        mediaController.setMediaPlayer(binding.video);
        binding.video.setMediaController(mediaController);
        binding.video.setOnPreparedListener(new PreparedListener(this));
        binding.video.setVideoURI(Uri.parse(videoPath));
        binding.video.requestFocus();
        // The cast applies to duration before dividing, so a 90000 ms video gives a minimum gap of
        // 3000.
        binding.seekBar.setProgressMinDiff((int) videoItem.duration / 30);

        binding.toolbar.icBack.setOnClickListener(new ToAudioBackClickListener(this));
        binding.toolbar.tvSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.
        if (binding.video.canPause()) {
            binding.video.pause();
        }
        finish();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Called on each stop, whether or not the activity is finishing.
        MediaUtils.hideKeyboard(this);
    }

    @Override
    public void onContinue() {
        if (outputFile != null) {
            // ResultActivity takes a list of paths, so the single output is wrapped in one.
            ArrayList<String> list = new ArrayList<>();
            list.add(outputFile.getAbsolutePath());
            ResultActivity.launch(this, list, 10);

        }
    }
}
