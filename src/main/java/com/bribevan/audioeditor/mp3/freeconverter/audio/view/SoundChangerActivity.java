/*
 * Applies a voice-changer effect: the user picks a preset from a three-column grid or moves the
 * speed, pitch and tempo sliders. Saving runs a two-stage job off the main thread. processAudio
 * packs the input path (tempFile when set, otherwise the original), outputFile2 and the pitch and
 * tempo values into ProcessParams, and runInBackground feeds them to a SoundChangerTask on the io
 * scheduler. When the task's result is not -1, convertFile turns the processed file into
 * BRIBEVAN/<outputName>.mp3, deletes the intermediate, closes the progress dialog and asks
 * exitHelper to show. Calling convertFile with true chains into processAudio instead. Both
 * subscriptions join one CompositeDisposable, which onDestroy clears. onContinue scans the final
 * file, opens the result screen and posts a files-changed event.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.list.VoiceEffectAdapter;
import app.audio.listeners.SoundChangerPitchSeekListener;
import app.audio.listeners.SoundChangerBackClickListener;
import app.audio.listeners.SoundChangerClickListener;
import app.audio.listeners.SoundChangerSubscribeAction;
import app.audio.listeners.SoundChangerTask;
import app.audio.listeners.SoundChangerSpeedSeekListener;
import app.audio.listeners.SoundChangerSeekRefreshListener;
import app.audio.model.AudioModel;
import app.audio.model.IndexedValue;
import app.base.MediaActivity;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import app.ui.binding.VoiceEffectBaseBinding;
import app.dialog.RenameDialog;
import app.dialog.VoiceChangeDialog;
import app.media.MediaUtils;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.util.AudioFilesChangedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import com.bumptech.glide.Glide;
import net.surina.soundtouch.SoundTouch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SoundChangerActivity extends MediaActivity<VoiceEffectBaseBinding> implements VoiceEffectAdapter.VoiceEffectListener {

    public VoiceChangeDialog progressDialog;
    /**
     * First holds the path of the processed intermediate file, then is pointed at the final mp3 in
     * runInBackground; onContinue reports that final value.
     */
    public File outputFile2;
    /**
     * Written only on the UI thread through log.
     */
    public final StringBuilder logBuilder = new StringBuilder();
    /**
     * When set, this file is used as the processing input instead of the original, and it is
     * deleted once the task reports success.
     */
    public File tempFile;
    public RenameDialog dialog;
    public VoiceEffectAdapter effectAdapter;
    /**
     * The base name of the final file, without its extension.
     */
    public String outputName;
    /**
     * Collects every subscription started here, so onDestroy can stop them all in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public String tag = "VoiceDev";

    /**
     * Carries one processing job's inputs to SoundChangerTask; tempo and pitch are the raw float
     * values of their sliders.
     */
    public static final class ProcessParams {
        public String inputPath;
        public String outputPath;
        public float tempo;
        public float pitch;
    }


    @Override
    public void initViews() {
        this.trackInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_voice_changer");
        if (this.trackInfo == null) {
            Toast.makeText(this, "Null Model", Toast.LENGTH_SHORT).show();
            return;
        }

        MediaUtils.getExtension(this.trackInfo.filePath);
        // The play control is hidden on this screen, although initPresenter still creates a player
        // and initOptions loads the track into it.
        binding.viewControlPlay.playControlLayout.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        audioEffects = AudioEffects.getInstance();
        audioCommands = AudioCommands.getInstance();
        playerController = new PlayerPresenter(binding.viewControlPlay.playControlLayout);
    }

    @Override
    public void bindEvents() {
        log("SoundTouch native library version = " + SoundTouch.getVersionString());
        effectAdapter = new VoiceEffectAdapter(this, this);
        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, give a
        // three-column grid.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, 1);
        binding.voiceRecommendList.setLayoutManager(mLayoutManager);
        binding.voiceRecommendList.setAdapter(effectAdapter);

        binding.speedSeekBar.setOnProgressChangedListener(new SoundChangerSpeedSeekListener(this));
        binding.pitchSeekBar.setOnProgressChangedListener(new SoundChangerPitchSeekListener(this));
        binding.tempoSeekBar.setOnProgressChangedListener(new SoundChangerSeekRefreshListener(this));

        binding.toolbar.tvSave.setOnClickListener(new SoundChangerClickListener(this));
        binding.toolbar.icBack.setOnClickListener(new SoundChangerBackClickListener(this));
    }

    @Override
    public void initOptions() {
        if ((this.trackInfo == null)) {
            return;
        }
        binding.toolbar.tvTitle.setText(getResources().getText(R.string.voice_changer));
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
     * path is the file to convert and output is its target. When is_process_audio is true,
     * completion moves on to processAudio; otherwise path is treated as a finished intermediate,
     * deleted, and the save ends.
     */
    public final void convertFile(String path, String output, final boolean is_process_audio) {
        SoundChangerSubscribeAction action = new SoundChangerSubscribeAction(this, path, output);
        // The work runs on io threads and the callbacks arrive on the main thread, so the dialog
        // and toast calls below run on the UI thread.
        Observable.create(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onComplete() {
                if (is_process_audio) {
                    processAudio();
                } else {
                    try {
                        // File.delete reports failure by returning false rather than throwing; the
                        // catch covers runtime errors such as a SecurityException.
                        new File(path).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                    exitHelper.requestShow(true);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription lets onDestroy stop the conversion.
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable th) {
                progressDialog.dismiss();
                Toast.makeText(SoundChangerActivity.this, R.string.save_failed, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Object item) {
                // emitted items are not used
                IndexedValue result = (IndexedValue) item;
            }
        });
    }

    public void processAudio() {
        try {
            final ProcessParams parms = new ProcessParams();
            // An existing tempFile takes priority over the original track path.
            parms.inputPath = tempFile != null ? tempFile.getAbsolutePath() : trackInfo.filePath;
            // outputFile2 must be set before this call; if it is null, getAbsolutePath throws, the
            // catch prints the error, and no processing starts.
            parms.outputPath = outputFile2.getAbsolutePath();
            parms.tempo = binding.tempoSeekBar.getProgressFloat();
            parms.pitch = binding.pitchSeekBar.getProgressFloat();
            float rate = binding.speedSeekBar.getProgressFloat();
            log("Process audio file :" + parms.inputPath + " => " + parms.outputPath);
            log("Tempo = " + parms.tempo);
            log("Pitch adjust = " + parms.pitch);
            Toast.makeText(this, "Starting to process file " + parms.inputPath + "...", Toast.LENGTH_SHORT).show();

            runInBackground(parms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void runInBackground(final ProcessParams parms) {
        // SoundChangerTask receives this activity and the parameters, and it emits one Integer
        // result.
        Maybe source = Maybe.create(new SoundChangerTask(this, parms));
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object t) {
                // The task's result arrives as an Integer.
                final int result = ((Integer) t).intValue();
                if (tempFile != null) {
                    // tempFile is deleted before the result is checked, so it is removed after
                    // both success and the -1 outcome.
                    tempFile.delete();
                }
                // Only -1 counts as failure, and it just closes the dialog; any other value,
                // including 0, goes on to the mp3 conversion.
                if (result != -1) {
                    // The processed path is captured before outputFile2 is repointed. Swapping
                    // these lines would make the conversion read its own target. The final file is
                    // always BRIBEVAN/<outputName>.mp3, and onContinue reports it.
                    String fileInput = outputFile2.getAbsolutePath();
                    outputFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + outputName + "." + "mp3");
                    convertFile(fileInput, outputFile2.getAbsolutePath(), false);
                }
                else progressDialog.dismiss();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_change;
    }

    public void log(final String message) {
        // Posting the append to the UI thread keeps calls made from io threads from touching the
        // StringBuilder at the same time.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logBuilder.append(message);
                logBuilder.append("\n");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops any running conversion or processing subscription, so its callbacks do
        // not reach a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onContinue() {
        // The same final outputFile2 goes to the media scan, then to the result screen with the
        // value 8, and finally an AudioFilesChangedEvent is posted for EventBus subscribers.
        MediaUtils.broadcastScanFile(this, this.outputFile2);
        ArrayList<String> list = new ArrayList<>();
        list.add(this.outputFile2.getAbsolutePath());
        ResultActivity.launch(this, list, 8);
        EventBus.getDefault().post(new AudioFilesChangedEvent());
    }
}
