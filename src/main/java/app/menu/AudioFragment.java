package app.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.audio.contract.SongPresenter;
import app.audio.contract.SongView;
import app.audio.list.AudioListAdapter;
import app.audio.model.AudioModel;
import app.audio.model.RingtoneSaver;
import app.audio.player.PlayerPresenter;
import app.audio.presenter.SongListPresenter;
import app.base.BaseFragment;
import app.dialog.RenameDialog;
import app.media.MediaUtils;
import app.prefs.AppPrefs;
import app.ui.binding.ListScreenBaseBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists the user's audio. It is the song view for audioLoader and also the dialog
 * handler and move listener of its own adapter.
 */
public class AudioFragment extends BaseFragment<ListScreenBaseBinding> implements SongView, AudioListAdapter.DialogHandler, AudioListAdapter.ItemClickHandler {
    public static final int defaultCode = 0;
    public List<AudioModel> audioList = new ArrayList<>();
    public boolean firstLoad = true;
    public AudioModel pendingItem = null;
    public SongPresenter audioLoader;
    public AudioListAdapter audioAdapter;
    public PlayerPresenter audioPlayer;
    public RingtoneSaver ringtoneSaver;
    public RenameDialog renameDialog;
    public AudioModel selectedItem;
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public File musicFolder;
    public AppPrefs preferences;
    public int selectedPosition;


    /**
     * Sets the item's file as the phone ringtone if write-settings access is granted. Otherwise it
     * asks for access with request code 6969, and both result callbacks retry with pendingItem, so pendingItem
     * must already hold the item.
     */
    public final void setAsRingtone(AudioModel audio) {
        // From API 23 (M), write-settings is a special access checked with
        // Settings.System.canWrite. Older versions check it as a normal permission.
        boolean hasWriteSettingsPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? Settings.System.canWrite(context)
                : ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED;

        if (hasWriteSettingsPermission) {
            File audioFile = new File(audio.filePath);
            ringtoneSaver.setAsRingtone(audioFile, RingtoneManager.TYPE_RINGTONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // The settings screen and the permission request share code 6969, so both result callbacks
                // react to it.
                startActivityForResult(intent, 6969);
            } else {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{Manifest.permission.WRITE_SETTINGS},
                        6969
                );
            }
        }
    }

    public void showRenameDialog() {
        String originalName = selectedItem.songName;
        String extension = MediaUtils.getExtension(selectedItem.filePath);
        // songName ends with the extension after a dot: "song.mp3" gives "song", the part before
        // the last dot. If songName has no dot, lastIndexOf is -1 and substring throws.
        String nameWithoutExt = originalName.substring(0, originalName.lastIndexOf("."));
        File audioFile = new File(selectedItem.filePath);

        renameDialog = new RenameDialog(getContext());
        renameDialog.mode = "rename";
        renameDialog.newName = nameWithoutExt;
        renameDialog.initialName = getResources().getString(com.bribevan.audioeditor.mp3.freeconverter.R.string.all_title_dialog_rename);
        // The callback receives the stem, the extension and the file separately, so the extension
        // stays unchanged while the name is edited.
        renameDialog.callback = new RenameResultCallback(this, nameWithoutExt, extension, audioFile);
        renameDialog.showWithOptions(true, false);
    }


    @Override
    public void onDestroy() {
        // audioPlayer is only set in onViewCreated, so this check covers teardown before the view was
        // created.
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AudioModel audio, int position, int newPosition) {
        audioPlayer.playbackController.playAt(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            // This only pauses and keeps the player, so onResume can reuse it.
            audioPlayer.playbackController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload happens on the first call or when the "k_reload_my_audio" flag is set. The flag
        // is cleared first, so one request causes one load.
        if (firstLoad || preferences.preferences.getBoolean("k_reload_my_audio", false)) {
            firstLoad = false;
            preferences.setReloadMyAudio(false);

            boolean hasWriteAccess = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasReadAccess = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // Listing needs both read and write storage access. Otherwise the empty view shows the
            // button that asks for them.
            if (hasReadAccess && hasWriteAccess) {
                showAudioList();
                ((SongListPresenter) audioLoader).loadSongs();
            } else {
                showEmptyView();
            }
        }

        // This runs on every call, even without a reload, so the player always gets the current
        // audioList. It assumes onViewCreated has already created audioPlayer.
        audioPlayer.bindListeners();
        audioPlayer.loadAudios(audioList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize preferences
        preferences = AppPrefs.getInstance(getContext());
        audioLoader = new SongListPresenter(this, context);

        // The player is built on the header layout of the binding, so binding must exist before
        // this line.
        audioPlayer = new PlayerPresenter(binding.clHeader);
        audioPlayer.listener = new SelectionListener(this);

        ringtoneSaver = new RingtoneSaver(context);
        audioAdapter = new AudioListAdapter(context);
        audioAdapter.mode = defaultCode;

        binding.recyclerView.setOnTouchListener(new TouchInterceptListener(this));
        audioAdapter.dialogHandler = this;
        audioAdapter.clickHandler = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(audioAdapter);

        binding.toolbar.icBack.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(context.getResources().getString(com.bribevan.audioeditor.mp3.freeconverter.R.string.my_audio));
        binding.toolbar.tvSave.setVisibility(View.GONE);
        binding.toolbar.rootView.setBackgroundColor(context.getResources().getColor(com.bribevan.audioeditor.mp3.freeconverter.R.color.bg_it_video));
        binding.toolbar.view.setVisibility(View.VISIBLE);

        // This is the button that showEmptyView reveals; it asks for storage access.
        binding.button.setOnClickListener(new StoragePermissionClickListener(this));
    }

    @Override
    public Integer getLayoutId() {
        return com.bribevan.audioeditor.mp3.freeconverter.R.layout.fragment_audio;
    }

    /**
     * This method and showEmptyView toggle the same three views and always hide the progress bar.
     */
    public final void showAudioList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.pbLoading.setVisibility(View.GONE);
        binding.button.setVisibility(View.GONE);
    }

    public final void showEmptyView() {
        binding.button.setVisibility(View.VISIBLE);
        binding.pbLoading.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Access is tested with canWrite rather than resultCode. This result only comes from the
        // settings screen, which is opened only on API 23+.
        if (requestCode == 6969 && Settings.System.canWrite(requireActivity())) {
            setAsRingtone(pendingItem);
        }
        // MainActivity hands on the results of the MediaStore write (55) and delete (1000)
        // requests: a granted write opens the rename, a done delete takes the row away.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            showRenameDialog();
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            audioAdapter.removeItem(selectedPosition);
            audioPlayer.loadAudios(audioAdapter.getItems());
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Both checks run on every 6969 result. A grant of write-settings and a grant of storage
        // are handled independently.
        if (requestCode == 6969) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                setAsRingtone(pendingItem);
            }
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // This creates "BRIBEVAN" under the public Music folder if it is missing. mkdir
                // creates only that last level.
                musicFolder = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        "/BRIBEVAN"
                );
                if (!musicFolder.exists()) {
                    musicFolder.mkdir();
                }
                // Setting the flag makes the next onResume reload the list as well.
                preferences.setReloadMyAudio(true);
                ((SongListPresenter) audioLoader).loadSongs();
            } else {
                showEmptyView();
            }
        }
    }
}
