/*
 * Lists the device's audio files so the user can pick one file for a single-file tool, or several
 * for mixing or merging, depending on the action string in the launch intent. onCreate reads that
 * action, builds the lists and AudioListPresenter, and checks storage permission, loading through
 * the presenter at once if granted or after the grant. It also registers with EventBus so that an
 * AudioFilesChangedEvent reloads the list. Item taps reach toggleSelection, which keeps
 * selectedList in tap order and numbers each selected item. The title button groups audioList by
 * folder for a SortMenu, and tv_merge hands the selection to MixActivity or MergeActivity.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.ads.InterstitialAdHelper;
import app.audio.list.AudioListAdapter;
import app.audio.dialog.Audio3dDialog;
import app.audio.dialog.ConvertDialog;
import app.audio.model.AudioModel;
import app.audio.contract.AudioPresenter;
import app.audio.contract.AudioView;
import app.audio.presenter.AudioListPresenter;
import app.base.BaseActivity;
import app.ui.binding.AdScreenBaseBinding;
import app.dialog.ProgressDialog;
import app.util.AudioFilesChangedEvent;
import app.prefs.AppPrefs;
import app.media.MediaUtils;
import app.video.menu.SortMenu;
import app.video.model.FolderInfo;
import app.audio.listeners.AudioBackClickListener;
import app.audio.listeners.AudioClearClickListener;
import app.audio.listeners.AudioClickListener;
import app.audio.listeners.AudioItemClickListener;
import app.audio.listeners.AudioResetClickListener;
import app.audio.listeners.AudioSearchTextWatcher;
import app.audio.listeners.AudioSearchVisibilityWatcher;
import app.audio.listeners.AudioTabSelectListener;
import app.audio.listeners.HideSearchViewRunnable;
import app.audio.listeners.SearchFocusClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AudioActivity extends BaseActivity<AdScreenBaseBinding> implements AudioView, View.OnClickListener {

    public static final int EMPTY_CODE = 0;
    /**
     * Matched in onRequestPermissionsResult so that only this activity's own request is handled
     * there.
     */
    private static final int PERMISSION_REQUEST_CODE = 6969;

    /**
     * Read from the "mag_extra_action" extra and never null after onCreate; it selects the adapter
     * mode and what tv_merge does.
     */
    public String actionType = "";
    public List<FolderInfo> albums;
    public List<AudioModel> audioList;
    /**
     * Holds the selected items in the order they were tapped; that order becomes each item's
     * location number, and MixActivity and MergeActivity receive this list.
     */
    public List<AudioModel> selectedList;
    public List<AudioModel> searchResults;
    public List<AudioModel> currentList;
    /**
     * toggleSelection renumbers against this list when filterActive is true; its indices are used
     * as adapter positions for notifyItemChanged.
     */
    public List<AudioModel> displayList;
    public File musicDir;

    public AudioListAdapter adapter;
    public InterstitialAdHelper adHelper;
    public AudioPresenter presenter;
    public ProgressDialog dialogHelper;
    public ConvertDialog convertDialog;
    public Disposable disposable;
    public AppPrefs prefs;
    /**
     * Index in selectedList of the last removed item; renumbering starts there because entries
     * before it keep their positions.
     */
    public int lastIndex = 0;
    public boolean filterActive = false;
    public AudioCommands audioCommands;
    public AudioEffects audioEffects;
    public File outputFile;
    public boolean isReady = false;

    public boolean resumeRefresh = false;
    public boolean cancelled = false;
    public int defaultKind = 13;
    /**
     * Both permissions are requested together, and the list loads only when both are granted.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public Audio3dDialog audio3dDialog;
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prefs must be set before checkStoragePermission, which calls setReloadMyAudio on it when
        // access is already granted.
        prefs = AppPrefs.getInstance(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        resumeRefresh = false;

        // Music/BRIBEVAN under public external storage; checkStoragePermission rebuilds the same
        // path and creates the folder once access is granted.
        musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");

        Intent intent = getIntent();
        if (intent != null) {
            actionType = intent.getStringExtra("mag_extra_action");
        }

        // A missing action reads as empty; then only the "All Audio" label is set here.
        if (TextUtils.isEmpty(actionType)) {
            // getStringExtra returns null when the extra is missing, and the switch on actionType
            // below would throw a NullPointerException on null, so it is normalised to "".
            actionType = "";
            showAllAudioLabel();
        } else {
            if (actionType.equals("msg_extra_mix")) {
                binding.include.tvTitle.setText(getResources().getString(R.string.all_Audio));
                binding.tvTitle.setText(getResources().getString(R.string.mix));
            }
        }

        audioCommands = AudioCommands.getInstance();
        audioEffects = AudioEffects.getInstance();

        albums = new ArrayList<>();
        audioList = new ArrayList<>();
        selectedList = new ArrayList<>();
        searchResults = new ArrayList<>();
        currentList = new ArrayList<>();
        // Created before checkStoragePermission because a granted check calls loadAudios on it
        // straight away.
        presenter = new AudioListPresenter(this, this);
        checkStoragePermission();
        // Paired with the unregister in onDestroy; onAudioFilesChanged receives events only while
        // registered.
        EventBus.getDefault().register(this);

        adapter = new AudioListAdapter(this);
        // Each listed tool works on one file: these set adapter mode 4 and hide the search view
        // after 100 ms on a Handler bound to this main thread. Any other action, including "" and
        // the mix and merge actions, uses mode 1 and shows tvTitle.
        switch (actionType) {
            case "msg_extra_remove_part":
            case "msg_extra_set_volume":
            case "msg_extra_trim":
            case "msg_extra_split":
            case "msg_extra_fade":
            case "msg_extra_change_speed":
            case "msg_extra_equalizer":
            case "msg_extra_compress":
            case "msg_extra_audio_converter":
            case "msg_extra_audio_3d":
            case "msg_extra_voice_changer":
            case "msg_extra_tag_editor":
                adapter.mode = 4;
                new Handler().postDelayed(new HideSearchViewRunnable(this), 100);
                showAllAudioLabel();
                break;
            default:
                adapter.mode = 1;
                showAllAudioLabel();
                binding.tvTitle.setVisibility(View.VISIBLE);
                break;
        }
        // AudioItemClickListener gets this activity, so taps reach back into its lists and into
        // toggleSelection.
        adapter.clickHandler = new AudioItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);


        // Both watchers receive every edit of etSearch, in the order they are added.
        binding.include.etSearch.addTextChangedListener(new AudioSearchVisibilityWatcher(this));
        binding.include.etSearch.addTextChangedListener(new AudioSearchTextWatcher(this));
        binding.include.icBack.setOnClickListener(new AudioBackClickListener(this));
        binding.btActionButton.setOnClickListener(new AudioClickListener(this));
        binding.tvTitle.setOnClickListener(this);
        binding.include.ivVideoMore.setOnClickListener(this);
        binding.include.tvTitle.setOnClickListener(this);
        binding.include.ivClear.setOnClickListener(new AudioClearClickListener(this));
        binding.include.icBackSearch.setOnClickListener(new AudioResetClickListener(this));
        binding.include.tvSave.setOnClickListener(new SearchFocusClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The cast assumes presenter is still the AudioListPresenter from onCreate; disposing its
        // subscription stops a pending load from delivering into a destroyed activity.
        if (((AudioListPresenter) presenter).disposable != null) {
            ((AudioListPresenter) presenter).disposable.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Matches the register in onCreate; staying registered would keep the activity reachable
        // from the default EventBus.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * A saved or renamed file (the AudioFilesChangedEvent) reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFilesChanged(AudioFilesChangedEvent event) {
        ((AudioListPresenter) presenter).loadAudios();
    }

    /**
     * Loads the list right away when both storage permissions are already granted; otherwise it
     * asks for them and the load continues in onRequestPermissionsResult.
     */
    public final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
            if (!musicDir.exists()) {
                // mkdir creates only BRIBEVAN itself, so the public Music directory has to exist
                // already.
                musicDir.mkdir();
            }

            prefs.setReloadMyAudio(true);
            ((AudioListPresenter) presenter).loadAudios();
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Grant state is re-read with checkSelfPermission rather than taken from grantResults,
            // so granting only one of the two permissions counts as a denial.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // Same directory setup and load as the granted branch of checkStoragePermission.
                musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
                if (!musicDir.exists()) {
                    musicDir.mkdir();
                }

                prefs.setReloadMyAudio(true);
                ((AudioListPresenter) presenter).loadAudios();
            } else {
                // On denial the title and list are hidden and btActionButton is shown instead.
                binding.tvTitle.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.btActionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Mix needs exactly two selected files and otherwise shows a toast; merge needs at
            // least one. With an empty actionType nothing happens.
            case R.id.tv_merge:
                if (!TextUtils.isEmpty(actionType)) {
                    switch (actionType) {
                        case "msg_extra_mix":
                            if (selectedList != null && selectedList.size() == 2) {
                                Intent intent = new Intent(this, MixActivity.class);
                                Bundle bundle = new Bundle();
                                // selectedList is the ArrayList built in onCreate, so the
                                // Serializable cast holds; the items travel inside a Bundle under
                                // "msg_event_serializable_data_album".
                                bundle.putSerializable("msg_event_serializable_data_album", (Serializable) selectedList);
                                intent.putExtra("msg_event_sent_data_album", bundle);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, getResources().getString(R.string.town_file_mix), Toast.LENGTH_LONG).show();
                            }
                            break;
                        case "msg_extra_merge":
                            if (selectedList != null && selectedList.size() > 0) {
                                MergeActivity.start(this, selectedList);
                            }
                            break;
                    }
                }
                break;
            case R.id.tv_title:
            case R.id.iv_video_more:
                // "All Audio" is always the first menu entry; folder names follow in HashMap
                // iteration order, which is unspecified.
                ArrayList<String> folderList = new ArrayList<>();
                folderList.add("All Audio");
                List<FolderInfo> folders;
                if (albums != null && audioList != null) {
                    // albums is rebuilt on each open, so counts reflect the current audioList.
                    albums.clear();
                    HashMap<String, FolderInfo> folderMap = new HashMap<>();
                    for (AudioModel audio : audioList) {
                        String path = audio.filePath;
                        String[] parts;
                        int slashIndex;
                        String folderName;
                        // The folder is the first path segment after the storage root "/0/"
                        if (path.contains("/0/") && (parts = path.split("/0/")).length > 0
                                && (slashIndex = parts[1].indexOf("/")) > 1) {
                            // Example: "/storage/emulated/0/Music/a.mp3" splits into
                            // "/storage/emulated" and "Music/a.mp3"; the slash there is at index
                            // 5, giving "Music".
                            folderName = parts[1].substring(0, slashIndex);
                        } else {
                            folderName = null;
                        }
                        if (folderName == null) {
                            // A file directly under "/0/" has no further slash, so indexOf returns
                            // -1 and it is grouped under "Unknown".
                            folderName = "Unknown";
                        }
                        // A fresh FolderInfo replaces any earlier entry of the same name and
                        // carries that entry's count plus one, so three files in Music leave one
                        // entry with count 3.
                        FolderInfo folderInfo = new FolderInfo();
                        boolean known = folderMap.containsKey(folderName);
                        try {
                            if (known) {
                                folderInfo.folder = folderName;
                                folderInfo.name = folderName;
                                FolderInfo existing = folderMap.get(folderName);
                                Objects.requireNonNull(existing);
                                folderInfo.count = existing.count + 1;
                            } else {
                                folderInfo.folder = folderName;
                                folderInfo.name = folderName;
                                folderInfo.count = 1;
                            }
                            folderMap.put(folderName, folderInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    for (String key : folderMap.keySet()) {
                        albums.add(folderMap.get(key));
                    }
                    folders = albums;
                } else {
                    folders = new ArrayList<>();
                }
                for (FolderInfo folderInfo : folders) {
                    folderList.add(folderInfo.name);
                }
                // AudioTabSelectListener gets the same folderList that fills the menu, so menu
                // positions line up with its entries.
                new SortMenu(view, this, folderList).listener = new AudioTabSelectListener(this, folderList);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad view is paused here and resumed in onResume, following the activity's lifecycle.
        binding.adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.adView.resume();
        // If adHelper reports showing, both its showing and loaded flags are reset on
        // return.
        if (adHelper != null && adHelper.showing) {
            adHelper.showing = false;
            adHelper.loaded = false;
        }

        // resumeRefresh is false after onCreate. The AudioFilesChangedEvent is posted only after
        // something sets it to true.
        if (resumeRefresh) {
            // EventBus delivers this to onAudioFilesChanged on the main thread, which reloads the
            // list.
            EventBus.getDefault().post(new AudioFilesChangedEvent());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaUtils.hideKeyboard(this);
    }

    /**
     * Callers pass one of the action strings handled in onCreate; CLEAR_TOP clears any activities
     * above an existing AudioActivity in the task.
     */
    public static void launch(Context context, String action) {
        Intent intent = new Intent(context, AudioActivity.class);
        intent.putExtra("mag_extra_action", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The content view's window token identifies the window whose soft keyboard is hidden.
            inputManager.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    public final void showAllAudioLabel() {
        binding.include.tvTitle.setText(getResources().getString(R.string.all_Audio));
    }

    public final void updateClearButton() {
        // The clear icon is visible only while the search field holds text.
        if (TextUtils.isEmpty(binding.include.etSearch.getText())) {
            binding.include.ivClear.setVisibility(View.GONE);
        } else {
            binding.include.ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checking appends to selectedList; unchecking removes the entry with the same filePath and
     * stores its index in lastIndex, and locations are then renumbered from lastIndex on. Example:
     * with [A, B, C] selected, unchecking B sets lastIndex to 1 and leaves [A, C], and C's
     * location becomes 2.
     */
    public final void toggleSelection(AudioModel audio, int position) {
        if (!audio.checked) {
            selectedList.add(audio);
            audio.checked = true;
            adapter.notifyItemChanged(position);
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                if (audio.filePath.equals(selectedList.get(i).filePath)) {
                    lastIndex = i;
                    selectedList.remove(i);
                    audio.checked = false;
                    adapter.notifyItemChanged(position);
                }
            }
        }

        // Without a filter, renumbering matches against audioList; with one, it matches against
        // displayList and notifies the adapter at displayList positions.
        if (!filterActive) {
            updateIndices(lastIndex);
        } else {
            for (int i = lastIndex; i < selectedList.size(); i++) {
                for (int j = 0; j < displayList.size(); j++) {
                    if (selectedList.get(i).filePath.equals(displayList.get(j).filePath)) {
                        displayList.get(j).location = i + 1;
                        adapter.notifyItemChanged(j);
                    }
                }
            }
        }
    }

    /**
     * For each selected item from startIndex on, finds the audioList entries with the same
     * filePath, sets their location to the selection index plus one and refreshes those rows.
     */
    public final void updateIndices(int startIndex) {
        for (int i = startIndex; i < selectedList.size(); i++) {
            for (int j = 0; j < audioList.size(); j++) {
                if (selectedList.get(i).filePath.equals(audioList.get(j).filePath)) {
                    audioList.get(j).location = i + 1;
                    adapter.notifyItemChanged(j);
                }
            }
        }
    }

    /**
     * true swaps the toolbar for the search layout; false restores the toolbar.
     */
    public final void toggleViewMode(boolean isListMode) {
        if (isListMode) {
            binding.include.layoutToolBar.setVisibility(View.GONE);
            binding.include.layoutSearch.setVisibility(View.VISIBLE);
        } else {
            binding.include.layoutToolBar.setVisibility(View.VISIBLE);
            binding.include.layoutSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK passes outputFile to MediaUtils.broadcastScanFile,
        // so outputFile must be set before that request starts.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            MediaUtils.broadcastScanFile(this, outputFile);
        }
    }
}
