/*
 * Sets up the mix of two audio tracks that arrive in the launching intent's bundle, shows them in
 * a list, and sends the save button to a rename dialog. onCreate reads both models and sets the
 * music stream to half its maximum volume. It primes each model's mix slider to that same half and
 * builds mix, swap and volume handlers. Those handlers, and the rename callback made in onClick,
 * each receive this activity, so they share its public fields such as audioModels, the volume
 * values, maxDuration and mixedFile. onContinue sends mixedFile to the result screen. The player
 * is released on both stop and destroy, and its listeners are bound again on resume.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.list.AudioListAdapter;
import app.audio.listeners.MixBackClickListener;
import app.audio.listeners.MixActivityVolumeHandler;
import app.audio.listeners.MixActivitySwapHandler;
import app.audio.listeners.MixActivityMixHandler;
import app.audio.listeners.MixNameCallback;
import app.audio.model.AudioModel;
import app.base.ConfirmExitActivity;
import app.ffmpeg.AudioCommands;
import app.ui.binding.BaseMixListBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.TimestampFormatter;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * The onDeclined and onContinue overrides are the two outcomes this screen reacts to, and the
 * OnClickListener role serves only the toolbar save button.
 */
public class MixActivity extends ConfirmExitActivity<BaseMixListBinding> implements View.OnClickListener {

    /**
     * Becomes true only after both models have been read and configured; onCreate closes the
     * screen while it is false.
     */
    public boolean hasInput = false;
    public double volumeA = 1.0;
    public double volumeB = 1.0;
    /**
     * Both saved volumes are set in onCreate to half the stream maximum as a double, so an odd
     * maximum keeps its fraction: a maximum of 15 gives 7.5 here while the sliders get the integer
     * 7.
     */
    public double savedVolumeA = 0.0;
    public double savedVolumeB = 0.0;
    public File mixedFile;
    public AudioCommands audioCommands;
    public File outputDir;
    public RenameDialog renameDialog;
    public ProgressDialog dialog;
    public AudioManager audioManager = null;

    public PlayerPresenter player;

    public Disposable disposable;
    public AudioListAdapter adapter;
    /**
     * The longer of the two track durations, computed only after the input check passes.
     */
    public long maxDuration = 0L;
    public boolean cancelled = false;

    /**
     * Starts as an empty list, so the adapter still gets a list when no bundle arrives; after a
     * successful onCreate it holds exactly two models in their incoming order.
     */
    public List<AudioModel> audioModels;
    public String tag = "MixActivity";

    @Override
    public void onDeclined() {
        // Declining closes the screen without opening the result screen.
        finish();
    }

    @Override
    public void onContinue() {
        ArrayList<String> list = new ArrayList<>();
        list.add(mixedFile.getAbsolutePath());
        // The result screen receives a one-item list and the value 12.
        ResultActivity.launch(this, list, 12);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.player = new PlayerPresenter(binding.playControl.playControlLayout);
        this.audioCommands = AudioCommands.getInstance();
        this.audioModels = new ArrayList<>();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Both keys must match what the launching screen stored; if either lookup yields nothing,
        // hasInput stays false and the screen closes below.
        Bundle bundle = getIntent().getBundleExtra("msg_event_sent_data_album");
        if (bundle != null) {
            // A wrong cast, or a list with fewer than two entries where get(1) throws, is only
            // printed, which leaves hasInput false.
            try {
                this.audioModels = (List) bundle.getSerializable("msg_event_serializable_data_album");
                if (this.audioModels != null) {
                    AudioModel audioModel = this.audioModels.get(0);
                    AudioModel audioModel2 = this.audioModels.get(1);
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    this.audioManager = audioManager;
                    // The stream type 3 is the same value as AudioManager.STREAM_MUSIC.
                    int maxVolume = audioManager.getStreamMaxVolume(3);
                    // Integer division halves the maximum, so 15 becomes 7; flags 0 asks for no
                    // volume UI.
                    this.audioManager.setStreamVolume(3, maxVolume / 2, 0);
                    this.savedVolumeB = maxVolume / 2.0;
                    this.savedVolumeA = maxVolume / 2.0;
                    // Both branches rebuild the list in the original order with the same slider
                    // values. They differ only in which model gets looping set to true: the first
                    // when it is strictly longer, otherwise the second, so equal durations loop
                    // the second.
                    if (this.audioModels.get(0).duration > this.audioModels.get(1).duration) {
                        // Clearing is possible because both models were already held in locals,
                        // and the list ends with exactly two entries.
                        this.audioModels.clear();
                        this.audioModels.add(audioModel);
                        audioModel.looping = true;
                        audioModel.maxProgressBarMix = maxVolume;
                        audioModel.progressBarMix = maxVolume / 2;
                        this.audioModels.add(audioModel2);
                        audioModel2.looping = false;
                        audioModel2.maxProgressBarMix = maxVolume;
                        audioModel2.progressBarMix = maxVolume / 2;
                    } else {
                        this.audioModels.clear();
                        this.audioModels.add(audioModel);
                        audioModel.looping = false;
                        audioModel.maxProgressBarMix = maxVolume;
                        audioModel.progressBarMix = maxVolume / 2;
                        this.audioModels.add(audioModel2);
                        audioModel2.looping = true;
                        audioModel2.maxProgressBarMix = maxVolume;
                        audioModel2.progressBarMix = maxVolume / 2;
                    }
                    this.hasInput = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter is created and filled before the input check, so it exists even on the path
        // that finishes at once.
        this.adapter = new AudioListAdapter(this);
        this.adapter.setItems(this.audioModels);
        this.adapter.mode = 3;
        // Each handler is given this activity so it can read and change the shared public fields.
        this.adapter.mixHandler = new MixActivityMixHandler(this);
        this.adapter.swapHandler = new MixActivitySwapHandler(this);
        this.adapter.volumeHandler = new MixActivityVolumeHandler(this);
        this.binding.rvMix.setAdapter(this.adapter);
        // Without two models there is nothing to mix, and the screen closes.
        if (!this.hasInput) {
            finish();
            return;
        }
        // Index 1 exists here because hasInput is true only after both models were read.
        this.maxDuration = Math.max(this.audioModels.get(0).duration, this.audioModels.get(1).duration);
        binding.toolbar.tvTitle.setText(getResources().getString(R.string.mix));
        binding.toolbar.icBack.setOnClickListener(new MixBackClickListener(this));
        binding.toolbar.tvSave.setOnClickListener(this);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mix;
    }

    /**
     * Builds a default file name from each song name, a timestamp and a _mix suffix. For example,
     * the names Intro and Song give Intro_Song followed by the timestamp, then _mix.
     */
    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        int len = audioModels.size();
        for (int i = 0; i < len; i++) {
            String songName = audioModels.get(i).songName;
            // Names longer than 20 characters are cut to their first 15, while names of 16 to 20
            // characters stay whole: an 18-character name is kept as is, but a 21-character name
            // becomes 15.
            if (songName.length() > 20) {
                songName = songName.substring(0, 15);
            }
            sb.append(songName);
            if (i != len - 1) {
                sb.append("_");
            }
        }
        String fileName = builder.append(sb.toString()).append(TimestampFormatter.getTimestampName()).append("_mix").toString();
        // The flag is reset each time a new save attempt starts.
        cancelled = false;
        RenameDialog renameDialog = new RenameDialog(this);
        this.renameDialog = renameDialog;
        renameDialog.mode = "rename";
        renameDialog.newName = fileName;
        renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);
        renameDialog.callback = new MixNameCallback(this);
        renameDialog.showWithOptions(true, false);
    }

    @Override
    public void onDestroy() {
        // Releasing here as well as in onStop covers a destroy that comes without a stop first.
        PlayerPresenter playerPresenter = this.player;
        if (playerPresenter != null) {
            playerPresenter.releasePlayer();
        }

        // The disposable is disposed only when it has been set and is still live.
        if (disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerPresenter playerPresenter = player;
        // Listeners are bound again only when both a player and a model list exist, which pairs
        // with the release in onStop.
        if (playerPresenter != null && audioModels != null) {
            playerPresenter.bindListeners();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayerPresenter playerPresenter = player;
        if (playerPresenter != null) {
            playerPresenter.releasePlayer();
        }
    }
}
