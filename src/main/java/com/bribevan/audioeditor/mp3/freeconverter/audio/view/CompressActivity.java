/*
 * Collects compression settings for one audio file. Channel, bitrate and sample rate are each held
 * as the label text of the checked radio button, starting from stereo, 128 Kbps and 44100 Hz.
 * Bitrate and sample rate each span two radio groups that behave as one, because checking a button
 * in one group clears the other. The save button asks for an output name through a RenameDialog
 * whose CompressNameCallback continues the work, and onContinue opens ResultActivity with
 * outputFile and code 4.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.model.AudioModel;
import app.base.ConfirmExitActivity;
import app.ui.binding.AudioSettingsBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.media.MediaUtils;
import app.audio.listeners.CompressBackClickListener;
import app.audio.listeners.CompressChannelCheckedListener;
import app.audio.listeners.CompressNameCallback;

import app.ffmpeg.AudioCommands;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class CompressActivity extends ConfirmExitActivity<AudioSettingsBaseBinding> implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned in the constructor, so it is ready before onCreate runs.
     */
    public final AudioCommands audioCommands;
    public Disposable disposable;
    public String bitrate;
    public String sampleRate;
    public String channelMode;
    public File cacheFile;
    public File outputFile;
    public AudioModel audio;
    public RenameDialog renameDialog;
    public ProgressDialog helper;
    public long durationMs = 0;
    public boolean cancelled = false;
    public String outputFormat = "mp3";

    public CompressActivity() {
        audioCommands = AudioCommands.getInstance();
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves audio null; the screen still builds, and onClick stops with a
        // toast.
        audio = (AudioModel) getIntent().getSerializableExtra("msg_extra_compress");
        // outputFormat keeps "mp3" when the path is empty and otherwise takes
        // MediaUtils.getExtension of it.
        if (audio != null && !TextUtils.isEmpty(audio.filePath)) {
            outputFormat = MediaUtils.getExtension(audio.filePath);
        }
        if (audio != null) {
            // durationMs stays 0 when there is no audio.
            durationMs = audio.duration;
        }
        channelMode = "stereo";
        bitrate = "128 Kbps";
        sampleRate = "44100 Hz";

        binding.toolbar.tvTitle.setText(R.string.compress_audio);
        binding.rgChannel.setOnCheckedChangeListener(new CompressChannelCheckedListener(this));
        // The four listener fields are field initializers, so they already exist when onCreate
        // attaches them. rgBitrate1 and rgBitrate2 both write bitrate, and rgSampleRate1 and
        // rgSampleRate2 both write sampleRate.
        binding.rgBitrate1.setOnCheckedChangeListener(bitrateListener);
        binding.rgBitrate2.setOnCheckedChangeListener(sampleRateListener);
        binding.rgSampleRate1.setOnCheckedChangeListener(channelListener);
        binding.rgSampleRate2.setOnCheckedChangeListener(qualityListener);
        binding.toolbar.tvSave.setOnClickListener(this);
        binding.toolbar.icBack.setOnClickListener(new CompressBackClickListener(this));
    }

    @Override
    public void onDestroy() {
        Disposable disposable2 = disposable;
        // Stops any running subscription so it cannot report into a destroyed activity.
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public static void launch(Context context, AudioModel audio) {
        Intent intent = new Intent(context, CompressActivity.class);
        intent.putExtra("msg_extra_compress", audio);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Bound to rgBitrate1. rgBitrate2's listener is detached while that group is cleared, so
     * sampleRateListener is not called, and is then reattached. The checked button's text is
     * stored verbatim, for example "128 Kbps".
     */
    public final RadioGroup.OnCheckedChangeListener bitrateListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearCheck reports -1 to an attached listener; that case is skipped because no
            // button is checked.
            if (checkedId != -1) {
                binding.rgBitrate2.setOnCheckedChangeListener(null);
                binding.rgBitrate2.clearCheck();
                binding.rgBitrate2.setOnCheckedChangeListener(sampleRateListener);
                // change value bitrate
                RadioButton radioButton = findViewById(checkedId);
                bitrate = radioButton.getText().toString();
            }
        }
    };
    /**
     * Bound to rgBitrate2 and mirrors bitrateListener: it clears rgBitrate1 the same way and also
     * stores its label in bitrate.
     */
    public final RadioGroup.OnCheckedChangeListener sampleRateListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                binding.rgBitrate1.setOnCheckedChangeListener(null);
                binding.rgBitrate1.clearCheck();
                binding.rgBitrate1.setOnCheckedChangeListener(bitrateListener);
                // change value bitrate
                RadioButton radioButton = findViewById(checkedId);
                bitrate = radioButton.getText().toString();
            }
        }
    };
    /**
     * Bound to rgSampleRate1: it clears rgSampleRate2 with qualityListener detached and stores the
     * label, such as "44100 Hz", in sampleRate.
     */
    public final RadioGroup.OnCheckedChangeListener channelListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                binding.rgSampleRate2.setOnCheckedChangeListener(null);
                binding.rgSampleRate2.clearCheck();
                binding.rgSampleRate2.setOnCheckedChangeListener(qualityListener);
                // change value sample rate
                RadioButton radioButton = findViewById(checkedId);
                sampleRate = radioButton.getText().toString();
            }
        }
    };
    /**
     * Bound to rgSampleRate2 as the counterpart of channelListener; its label also goes to
     * sampleRate.
     */
    public final RadioGroup.OnCheckedChangeListener qualityListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                binding.rgSampleRate1.setOnCheckedChangeListener(null);
                binding.rgSampleRate1.clearCheck();
                binding.rgSampleRate1.setOnCheckedChangeListener(channelListener);
                // change value sample rate
                RadioButton radioButton = findViewById(checkedId);
                sampleRate = radioButton.getText().toString();
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (audio == null) {
            Toast.makeText(this, getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // cancelled is reset for this new run before the dialog opens.
        cancelled = false;
        // The suggested name appends "_Compress" to the song name, so "Intro" becomes
        // "Intro_Compress".
        String str = audio.songName + "_Compress";
        renameDialog = new RenameDialog(this);
        renameDialog.mode = "rename";
        renameDialog.newName = str;
        renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);
        renameDialog.callback = new CompressNameCallback(this);
        renameDialog.showWithOptions(true, false);
    }

    @Override
    public void onContinue() {
        if (outputFile != null) {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(outputFile.getAbsolutePath());
            // Runs only once outputFile is set, and the list carries that single path.
            ResultActivity.launch(this, pathList, 4);
        }
    }
}
