/*
 * Lets the user set five equalizer bands for one audio item, by preset or by hand, and then save
 * the result under a new name. onCreate reads the AudioModel from the intent, builds a preset
 * table and a spinner of preset names, and hands this activity to a separate listener object for
 * the spinner and for each band seek bar. Tapping save turns the seek bar positions into levels in
 * bandValues and opens a RenameDialog whose EqualizerNameCallback carries the work on. onContinue
 * later opens the result screen for outputFile. The public fields are the state this activity
 * shares with those listener and callback objects.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.model.AudioModel;
import app.base.ConfirmExitActivity;
import app.ui.binding.EqualizerBaseBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.media.MediaUtils;
import app.audio.listeners.EqualizerBand3600hzListener;
import app.audio.listeners.EqualizerBand230hzListener;
import app.audio.listeners.EqualizerBand910hzListener;
import app.audio.listeners.EqualizerNameCallback;
import app.audio.listeners.EqualizerBand14khzListener;
import app.audio.listeners.EqualizerPresetSelectedListener;
import app.audio.listeners.EqualizerBand60hzListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EqualizerActivity extends ConfirmExitActivity<EqualizerBaseBinding> implements View.OnClickListener {
    public static final int DEFAULT_BAND_LEVEL = 0;

    // models
    public AudioModel audioItem;
    public List<Integer> bandLevelsList;
    /**
     * Maps each preset name to five levels. bandValues in onClick also holds five, ordered from
     * the 60 Hz bar to the 14 kHz bar.
     */
    public Map<String, List<Integer>> presetLevels;
    /**
     * Spinner entries in display order: every key of presetLevels, plus a final "Custom" that has
     * no entry in presetLevels, so presetLevels.get("Custom") returns null. selectLastPreset
     * relies on "Custom" staying last.
     */
    public ArrayList<String> presetNames;

    // services
    public Disposable disposable;
    /**
     * Copied from the incoming item; it stays 0 when no item arrives.
     */
    public long duration = 0;
    public final AudioCommands audioCommands = AudioCommands.getInstance();

    // dialogs
    public RenameDialog renameDialog;
    public ProgressDialog progressDialog;

    // rename
    public boolean cancelled = false;

    // files
    public File tempFile;
    public File outputFile;
    public List<Integer> bandValues;
    /**
     * Replaced by the source file's extension when an item arrives; "mp3" is kept only when there
     * is none.
     */
    public String outputExtension = "mp3";

    /**
     * Puts the item in as a Serializable extra under the key that onCreate reads back.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing EqualizerActivity in the
     * task.
     */
    public static void start(Context context, AudioModel audioItem) {
        Intent starter = new Intent(context, EqualizerActivity.class);
        starter.putExtra("msg_extra_equalizer", audioItem);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equalizer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity is started without the extra. In that case save only shows a
        // toast.
        audioItem = (AudioModel) getIntent().getSerializableExtra("msg_extra_equalizer");
        if (audioItem != null) {
            outputExtension = MediaUtils.getExtension(audioItem.filePath);
            duration = audioItem.duration;
        }

        binding.toolbar.tvTitle.setText(R.string.equalizer);

        // Rebuilt on every onCreate, so the presets are not carried over between instances.
        presetLevels = new HashMap<>();
        presetLevels.put("Normal", Arrays.asList(0, 0, 0, 0, 0));
        presetLevels.put("Classical", Arrays.asList(5, 3, -2, 4, 4));
        presetLevels.put("Dance", Arrays.asList(6, 0, 2, 4, 1));
        presetLevels.put("Folk", Arrays.asList(3, 0, 0, 2, -1));
        presetLevels.put("Heavy Metal", Arrays.asList(4, 1, 9, 3, 0));
        presetLevels.put("Hip Hop", Arrays.asList(5, 3, 0, 1, 3));
        presetLevels.put("Jazz", Arrays.asList(4, 2, -2, 4, 4));
        presetLevels.put("Pop", Arrays.asList(-1, 2, 5, 1, -2));
        presetLevels.put("Rock", Arrays.asList(5, 3, -1, 3, 5));

        presetNames = new ArrayList<>();
        presetNames.add("Normal");
        presetNames.add("Classical");
        presetNames.add("Dance");
        presetNames.add("Folk");
        presetNames.add("Heavy Metal");
        presetNames.add("Hip Hop");
        presetNames.add("Jazz");
        presetNames.add("Pop");
        presetNames.add("Rock");
        presetNames.add("Custom");

        // The spinner positions follow presetNames, so position 9 is "Custom".
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner, presetNames);
        binding.spEqualizer.setAdapter(adapter);
        // The listener gets this activity, so it can reach presetLevels, presetNames and the seek
        // bars through the public fields.
        binding.spEqualizer.setOnItemSelectedListener(new EqualizerPresetSelectedListener(this));

        binding.eqBand60hzSeekBar.setOnSeekBarChangeListener(new EqualizerBand60hzListener(this));

        binding.eqBand230hzSeekBar.setOnSeekBarChangeListener(new EqualizerBand230hzListener(this));

        binding.eqBand910hzSeekBar.setOnSeekBarChangeListener(new EqualizerBand910hzListener(this));

        binding.eqBand3600hzSeekBar.setOnSeekBarChangeListener(new EqualizerBand3600hzListener(this));

        binding.eqBand14khzSeekBar.setOnSeekBarChangeListener(new EqualizerBand14khzListener(this));

        binding.toolbar.icBack.setOnClickListener(view -> onBackPressed());
        binding.toolbar.tvSave.setOnClickListener(this);
    }

    // Switches the preset spinner to its last entry, "Custom"
    public static void selectLastPreset(EqualizerActivity activity) {
        activity.binding.spEqualizer.setSelection(activity.presetNames.size() - 1);
    }

    @Override
    public void onDestroy() {
        // Stops any running save work so that it does not outlive the activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Stops before any dialog opens when no item was passed in.
        if (audioItem == null) {
            Toast.makeText(this, getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // Resets the flag for this save attempt.
        cancelled = false;
        // For example, a song named "Intro" gives the suggested name "Intro_Equalizer".
        String newName = audioItem.songName + "_Equalizer";

        renameDialog = new RenameDialog(this);
        renameDialog.mode = "rename";
        renameDialog.newName = newName;
        renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);
        // Seek bar progress is offset by 15 so that its middle means a level of 0
        int band60 = binding.eqBand60hzSeekBar.getProgress() - 15;
        int band230 = binding.eqBand230hzSeekBar.getProgress() - 15;
        int band910 = binding.eqBand910hzSeekBar.getProgress() - 15;
        int band3600 = binding.eqBand3600hzSeekBar.getProgress() - 15;
        int band14k = binding.eqBand14khzSeekBar.getProgress() - 15;

        bandValues = new ArrayList<>();
        // Arrays.asList returns a fixed-size list: its values can be set, but adding or removing
        // throws.
        bandValues = Arrays.asList(band60, band230, band910, band3600, band14k);

        // The callback is handed this activity and works from bandValues, tempFile and outputFile
        // from here on.
        renameDialog.callback = new EqualizerNameCallback(this);
        renameDialog.showWithOptions(false, false);
    }

    @Override
    public void onContinue() {
        // Does nothing until outputFile has been set. Only the one output path is passed on, with
        // the code 5.
        if (outputFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(outputFile.getAbsolutePath());
            ResultActivity.launch(EqualizerActivity.this, list, 5);
        }
    }
}
