package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.adapter.AudioAdapter;
import com.bribevan.audioeditor.mp3.freeconverter.audio.adapter.ItemMoveCallback;
import com.bribevan.audioeditor.mp3.freeconverter.audio.model.AudioInfo;
import com.bribevan.audioeditor.mp3.freeconverter.base.BaseEditActivity;
import com.bribevan.audioeditor.mp3.freeconverter.databinding.ActivityPlayMergeBinding;
import com.bribevan.audioeditor.mp3.freeconverter.dialog.LoadingDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import com.bribevan.audioeditor.mp3.freeconverter.player.AudioPlayerController;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import com.bribevan.audioeditor.mp3.freeconverter.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Merge screen. Tracks can be reordered by dragging, and the merge uses pathList rebuilt in the
 * adapter's order when the action button is tapped.
 */
public class MergeActivity extends BaseEditActivity<ActivityPlayMergeBinding> implements View.OnClickListener {

    // models
    public List<AudioInfo> audioItems;
    // services
    public Disposable disposable;
    public AudioAdapter mergeAdapter;
    public AudioCommands musicStore;
    public long totalDuration = 0;
    public List<String> pathList;
    public LoadingDialog outputSink;

    // dialogs
    public RenameDialog renameDialog;

    // files
    public File tempFile;
    public File outputFile;
    public String outputName = "";

    // actionControl
    public boolean isReordered = false;
    public AudioPlayerController audioPlayer;

    /**
     * The list is wrapped in a Bundle under "msg_event_serializable_data_album", nested in the
     * extra "msg_event_sent_data_album". The cast throws ClassCastException unless the passed list
     * type is Serializable, as ArrayList is.
     */
    public static void start(Context context, List<AudioInfo> pathList) {
        Intent starter = new Intent(context, MergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_event_serializable_data_album", (Serializable) pathList);
        starter.putExtra("msg_event_sent_data_album", bundle);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Fills pathList in the order of audioItems. onClick later rebuilds it from the adapter.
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
        // Rebuilding from the adapter's current items makes the merge follow any drag reordering.
        List<AudioInfo> itemsList = mergeAdapter.getItems();
        if (pathList != null) pathList.clear();

        for (int i = 0; i < itemsList.size(); i++) {
            if (pathList != null) pathList.add(itemsList.get(i).filePath);
        }
        isReordered = false;

        StringBuilder builder = new StringBuilder();
        String merge = "_";
        // Each name is cut to 15 characters and the names are joined with "_", then a timestamp
        // and "_merge" are added. For example, "Alpha" and "A very long song title" give "Alpha_A
        // very long son", then the timestamp, then "_merge".
        int size = audioItems.size();

        StringBuilder subName = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String name = audioItems.get(i).songName;
            if (name.length() > 15) {
                name = name.substring(0, 15);
            }
            subName.append(name);
            if (i != size - 1) {
                subName.append(merge);
            }
        }
        builder.append(subName).append(TimeUtils.getTimestampName()).append("_merge");

        this.outputName = builder.toString();
        // Playback pauses before the dialog opens.
        if (audioPlayer != null) {
            audioPlayer.player.pause();
        }

        // With no paths, a toast is shown instead of the rename dialog.
        if (pathList != null && pathList.size() > 0) {
            renameDialog = new RenameDialog(MergeActivity.this);
            renameDialog.mode = "rename";
            renameDialog.newName = this.outputName;
            renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);

            renameDialog.callback = new MergeRenameListener(this);
            renameDialog.showWithOptions(true, false);
        } else {
            Toast.makeText(this, getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioPlayer = new AudioPlayerController(binding.playControl.root);

        audioItems = new ArrayList<>();
        // If the bundle is missing, audioItems stays the empty list. An exception while reading it
        // is printed and the empty list is kept.
        Bundle data = getIntent().getBundleExtra("msg_event_sent_data_album");
        if (data != null) {
            try {
                audioItems = (List<AudioInfo>) data.getSerializable("msg_event_serializable_data_album");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mergeAdapter = new AudioAdapter(this);
        mergeAdapter.displayMode = 2;
        mergeAdapter.uiActionHandler = new MergeUiActionHandler(this);
        mergeAdapter.itemActionHandler = new MergeItemActionHandler(this);

        binding.recyclerView.setAdapter(mergeAdapter);
        mergeAdapter.setItems(audioItems);
        musicStore = AudioCommands.getInstance();
        if (audioPlayer != null && audioItems != null) {
            audioPlayer.loadAudios(audioItems);
        }

        binding.toolbarLayout.titleText.setText(getResources().getString(R.string.merge));
        // Sums the duration of every selected track.
        for (int i = 0; i < audioItems.size(); i++) {
            totalDuration += audioItems.get(i).duration;
        }
        buildPathList();
        new ItemTouchHelper(new ItemMoveCallback(new MergeItemMoveListener(this))).attachToRecyclerView(binding.recyclerView);
        binding.toolbarLayout.backButton.setOnClickListener(view -> onBackPressed());
        binding.titleText.setOnClickListener(new MergeTitleClickListener(this));
        binding.toolbarLayout.actionButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The player is released here and again in onDestroy, so releasePlayer runs twice when
        // leaving by back.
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
        // Player listeners are bound again on every resume.
        if (audioPlayer != null && audioItems != null) {
            audioPlayer.bindListeners();
        }
    }

    @Override
    public void onContinue() {
        if (outputFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(outputFile.getAbsolutePath());
            // The number 7 is the code passed to ResultActivity.
            ResultActivity.launch(MergeActivity.this, list, 7);
        }
    }
}
