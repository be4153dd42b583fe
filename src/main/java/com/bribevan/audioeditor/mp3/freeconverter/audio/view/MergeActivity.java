/*
 * Screen for joining several audio items into one file. onCreate takes the list from a bundle in
 * the intent and shows it in an AudioListAdapter that can be reordered by drag. It also loads
 * every item into a PlayerPresenter, sums the durations and records the file paths. Save rebuilds
 * pathList in the adapter's current order, builds a default name from the song names and a
 * timestamp, pauses playback, and hands off to a RenameDialog whose MergeNameInputListener carries
 * the work on. onContinue then opens the result screen for outputFile. The player is released both
 * on back press and in onDestroy.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.list.AudioListAdapter;
import app.audio.list.ItemTouchCallback;
import app.audio.model.AudioModel;
import app.base.ConfirmExitActivity;
import app.ui.binding.BaseListBinding;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import app.audio.player.PlayerPresenter;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import app.media.TimestampFormatter;
import app.audio.listeners.MergeActivityCallback;
import app.audio.listeners.MergeBackClick;
import app.audio.listeners.MergeItemSelectListener;
import app.audio.listeners.MergeListener;
import app.audio.listeners.MergeNameInputListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MergeActivity extends ConfirmExitActivity<BaseListBinding> implements View.OnClickListener {

    // models
    public List<AudioModel> audioItems;
    // services
    public Disposable disposable;
    public AudioListAdapter mergeAdapter;
    public AudioCommands audioCommands;
    /**
     * Sum of every item's duration, added once in onCreate.
     */
    public long totalDuration = 0;
    /**
     * File paths in merge order. It is first built from audioItems, then rebuilt from the
     * adapter's order on each save.
     */
    public List<String> pathList;
    public ProgressDialog progressDialog;

    // dialogs
    public RenameDialog renameDialog;

    // files
    public File tempFile;
    public File outputFile;
    /**
     * The default name offered in the rename dialog, set on each save.
     */
    public String outputName = "";

    // actionControl
    public boolean isReordered = false;
    public PlayerPresenter audioPlayer;

    /**
     * The list is cast to Serializable, so a list type that is not Serializable throws
     * ClassCastException here. An ArrayList passes.
     */
    public static void start(Context context, List<AudioModel> pathList) {
        Intent starter = new Intent(context, MergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_event_serializable_data_album", (Serializable) pathList);
        starter.putExtra("msg_event_sent_data_album", bundle);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Copies paths in audioItems order and requires audioItems to be non-null.
     */
    public final void buildPathList() {
        pathList = new ArrayList<>();
        for (int i = 0; i < audioItems.size(); i++) {
            pathList.add(audioItems.get(i).filePath);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_merge;
    }

    @Override
    public void onClick(View v) {
        // Takes the adapter's order, which can differ from audioItems after dragging, so the paths
        // follow what the user sees.
        List<AudioModel> itemsList = mergeAdapter.getItems();
        if (pathList != null) pathList.clear();

        for (int i = 0; i < itemsList.size(); i++) {
            if (pathList != null) pathList.add(itemsList.get(i).filePath);
        }
        isReordered = false;

        StringBuilder builder = new StringBuilder();
        String merge = "_";
        // The name parts come from audioItems, not from the adapter, so they keep the order the
        // items arrived in.
        int size = audioItems.size();

        StringBuilder subName = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String name = audioItems.get(i).songName;
            // For example, "Song A" and "A very long song title" become "Song A_A very long son",
            // followed by the timestamp and "_merge".
            if (name.length() > 15) {
                name = name.substring(0, 15);
            }
            subName.append(name);
            if (i != size - 1) {
                subName.append(merge);
            }
        }
        builder.append(subName).append(TimestampFormatter.getTimestampName()).append("_merge");

        this.outputName = builder.toString();
        if (audioPlayer != null) {
            // Pauses playback before the dialog opens.
            audioPlayer.playbackController.pause();
        }

        // With no paths, the user gets a toast and no dialog.
        if (pathList != null && pathList.size() > 0) {
            renameDialog = new RenameDialog(MergeActivity.this);
            renameDialog.mode = "rename";
            renameDialog.newName = this.outputName;
            renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);

            renameDialog.callback = new MergeNameInputListener(this);
            renameDialog.showWithOptions(true, false);
        } else {
            Toast.makeText(this, getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioPlayer = new PlayerPresenter(binding.playControl.playControlLayout);

        // Starts out empty, so the code below has a list to use when the bundle is missing or
        // reading it throws.
        audioItems = new ArrayList<>();
        Bundle data = getIntent().getBundleExtra("msg_event_sent_data_album");
        if (data != null) {
            try {
                audioItems = (List<AudioModel>) data.getSerializable("msg_event_serializable_data_album");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mergeAdapter = new AudioListAdapter(this);
        mergeAdapter.mode = 2;
        mergeAdapter.mergeHandler = new MergeActivityCallback(this);
        mergeAdapter.clickHandler = new MergeItemSelectListener(this);

        binding.rvList.setAdapter(mergeAdapter);
        mergeAdapter.setItems(audioItems);
        audioCommands = AudioCommands.getInstance();
        if (audioPlayer != null && audioItems != null) {
            audioPlayer.loadAudios(audioItems);
        }

        binding.toolbar.tvTitle.setText(getResources().getString(R.string.merge));
        // Adds up the durations once here. Reordering does not change the total.
        for (int i = 0; i < audioItems.size(); i++) {
            totalDuration += audioItems.get(i).duration;
        }
        buildPathList();
        // Drag gestures on the list are routed through MergeListener, which is handed this
        // activity.
        new ItemTouchHelper(new ItemTouchCallback(new MergeListener(this))).attachToRecyclerView(binding.rvList);
        binding.toolbar.icBack.setOnClickListener(view -> onBackPressed());
        binding.tvTitle.setOnClickListener(new MergeBackClick(this));
        binding.toolbar.tvSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are bound again each time the screen returns to the foreground.
        if (audioPlayer != null && audioItems != null) {
            audioPlayer.bindListeners();
        }
    }

    @Override
    public void onContinue() {
        // Does nothing until outputFile has been set. Passes the single path on with the code 7.
        if (outputFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(outputFile.getAbsolutePath());
            ResultActivity.launch(MergeActivity.this, list, 7);
        }
    }
}
