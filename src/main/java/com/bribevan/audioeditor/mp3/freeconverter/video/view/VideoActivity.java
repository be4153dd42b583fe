/*
 * Lists the device's videos and lets the user pick a folder to filter them by, after making sure
 * storage access is granted. Start-up builds the preferences, the folder and filter lists and the
 * loader, then checks permissions, so loading can begin right away or after the permission answer.
 * Taps on the title or the more icon rebuild the folder list from videoList and hand the names to
 * a SortMenu with a SortSelectionListener. The other toolbar controls go to separate listener
 * classes, which get this activity and can use its public fields and helpers such as
 * setSearchMode, updateClearButton and hideKeyboard.
 */
package com.bribevan.audioeditor.mp3.freeconverter.video.view;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseActivity;
import app.prefs.AppPrefs;
import app.ui.binding.VideoListBaseBinding;
import app.video.adapter.VideoAdapter;
import app.video.contract.VideoListPresenter;
import app.video.contract.VideoListView;
import app.video.contract.impl.VideoListLoader;
import app.video.listener.BackClickListener;
import app.video.listener.ClearSearchClickListener;
import app.video.listener.OpenSearchClickListener;
import app.video.listener.ResetSearchClickListener;
import app.video.listener.SearchTextWatcher;
import app.video.listener.PermissionClickListener;
import app.video.listener.SortSelectionListener;
import app.video.menu.SortMenu;
import app.video.model.FolderInfo;
import app.video.model.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoActivity extends BaseActivity<VideoListBaseBinding> implements VideoListView, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public AppPrefs prefs;

    public List<VideoInfo> videoList;
    public List<VideoInfo> filteredVideos;
    public VideoAdapter adapter;
    /**
     * Reused as the grouping result: groupVideosByFolders clears and refills this same list on
     * each menu click instead of building a new one.
     */
    public List<FolderInfo> folders;
    public VideoListPresenter presenter;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both the title and the more icon open the same folder menu.
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.iv_video_more: {
                ArrayList<String> listItems = new ArrayList<>();
                // Fixed first entry, so folder names start at index 1 of listItems.
                listItems.add("All Video");
                // Grouping runs only when both lists exist; otherwise the menu holds only the
                // fixed first entry.
                List<FolderInfo> items = folders != null && videoList != null
                        ? groupVideosByFolders(videoList)
                        : new ArrayList<>();

                for (FolderInfo item : items) {
                    listItems.add(item.name);
                }

                SortMenu dropdownMenu = new SortMenu(v, this, listItems);
                dropdownMenu.listener = new SortSelectionListener(this, listItems);
                break;
            }
        }
    }

    private List<FolderInfo> groupVideosByFolders(List<VideoInfo> response) {
        // Clears the shared field, so the list returned is the same instance as folders.
        folders.clear();
        Map<String, FolderInfo> hashMap = new HashMap<>();
        String[] splitArray;
        for (VideoInfo item : response) {
            String folder = item.folder;
            String folderName = null;
            // The display name is the last path segment after "/0/". For
            // "/storage/emulated/0/Movies/Clips" the split gives "/storage/emulated" and
            // "Movies/Clips", lastIndexOf("/") is 6, and the name is "Clips". With several "/0/"
            // parts only the second piece is used, so "/a/0/b/0/c" yields "b".
            if (folder.contains("/0/")) {
                splitArray = folder.split("/0/");
                if (splitArray.length > 0) {
                    int lastIndex = splitArray[1].lastIndexOf("/");
                    folderName = splitArray[1].substring(lastIndex + 1);
                }
            }
            // Paths without "/0/" all show as "Unknown", but they stay separate entries because
            // the map key is the full path.
            if (folderName == null) folderName = "Unknown";
            String folderPath = item.folder;
            FolderInfo folderInfo = new FolderInfo();
            try {
                // Each video replaces its folder's entry with a new FolderInfo whose count is the
                // previous count plus one, so three videos in one folder end with count 3.
                if (hashMap.containsKey(folderPath)) {
                    folderInfo.folder = folderPath;
                    folderInfo.name = folderName;
                    folderInfo.count = hashMap.get(folderPath).count + 1;
                } else {
                    folderInfo.folder = folderPath;
                    folderInfo.name = folderName;
                    folderInfo.count = 1;
                }
                hashMap.put(folderPath, folderInfo);

            } catch (Exception e) {
                // Any exception inside the block is printed and only that video is skipped; the
                // loop goes on.
                e.printStackTrace();
            }
        }
        // HashMap iteration order is unspecified, so folders come out in no set order.
        for (String key : hashMap.keySet()) {
            folders.add(hashMap.get(key));
        }
        return folders;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }
    public File musicFolder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(this);
        binding.videoToolbar.etSearch.setHint(getString(R.string.hint_search_video));
        folders = new ArrayList<>();
        filteredVideos = new ArrayList<>();
        // prefs and presenter must exist before checkStoragePermission, because it uses both
        // straight away when access is already granted.
        presenter = new VideoListLoader(this, this);

        checkStoragePermission();
        videoList = new ArrayList<>();
        adapter = new VideoAdapter(this);
        binding.rvVideo.setAdapter(adapter);

        //region Listener
        binding.videoToolbar.tvSave.setOnClickListener(new OpenSearchClickListener(this));
        binding.videoToolbar.icBack.setOnClickListener(new BackClickListener(this));
        binding.btPermission.setOnClickListener(new PermissionClickListener(this));
        binding.videoToolbar.icBackSearch.setOnClickListener(new ResetSearchClickListener(this));
        binding.videoToolbar.ivClear.setOnClickListener(new ClearSearchClickListener(this));
        binding.videoToolbar.tvTitle.setOnClickListener(this);
        binding.videoToolbar.ivVideoMore.setOnClickListener(this);
        binding.videoToolbar.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        //endregion
    }

    /**
     * Passed as a pair to requestPermissions; the code treats access as granted only when both are
     * granted.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * If either permission is missing, requests both, and the answer arrives in
     * onRequestPermissionsResult. Otherwise it makes sure Music/BRIBEVAN exists, flags audio for
     * reload and loads videos.
     */
    public final void checkStoragePermission() {
        int writePerm = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int readPerm = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);

        if (writePerm != PackageManager.PERMISSION_GRANTED || readPerm != PackageManager.PERMISSION_GRANTED) {
            // Request code 6969 must match the check in onRequestPermissionsResult, or the answer
            // is ignored.
            ActivityCompat.requestPermissions(this, storagePermissions, 6969);
        } else {
            // java.io.File treats the leading slash of the child as a separator, so this is a
            // subfolder of the public Music directory; mkdir creates only that last level and its
            // result is not checked.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),"/BRIBEVAN");
            //if folder not yet exists
            if (!folder.exists())
                //create it
                folder.mkdir();
            prefs.setReloadMyAudio(true);
            ((VideoListLoader) presenter).loadVideos();
        }
    }

    @Override
    public void onDestroy() {
        // Depends on presenter being the VideoListLoader created in onCreate.
        VideoListLoader loader = ((VideoListLoader) presenter);
        if (loader.disposable != null) {
            // Disposes the loader's pending work, if any, before the activity is torn down.
            loader.disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6969) {
            // Reads the current permission state instead of grantResults, so the result holds for
            // both permissions even if grantResults is empty.
            int writePerm = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            int readPerm = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
            if (writePerm != PackageManager.PERMISSION_GRANTED || readPerm != PackageManager.PERMISSION_GRANTED) {
                // When access is denied, the list is hidden and the permission button is shown so
                // the user can try again.
                binding.rvVideo.setVisibility(View.GONE);
                binding.btPermission.setVisibility(View.VISIBLE);
            } else {
                // Same steps as the granted branch of checkStoragePermission, but the folder is
                // also kept in the musicFolder field.
                musicFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),"/BRIBEVAN");

//if folder not yet exists
                if (!musicFolder.exists())

                    //create it
                    musicFolder.mkdir();
                prefs.setReloadMyAudio(true);
                ((VideoListLoader) presenter).loadVideos();
            }
        }
    }

    //region Common Methods
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token of the root content view, so it works whichever field has
            // focus.
            imm.hideSoftInputFromWindow(this.findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    public final void showEmptyView() {
        binding.viewEmpty.setVisibility(View.VISIBLE);
        binding.rvVideo.setVisibility(View.GONE);
    }


    public final void updateClearButton() {
        // TextUtils.isEmpty also covers a null text, so the clear icon is visible only while there
        // is search text.
        if (TextUtils.isEmpty(binding.videoToolbar.etSearch.getText())) {
            binding.videoToolbar.ivClear.setVisibility(View.GONE);
        } else {
            binding.videoToolbar.ivClear.setVisibility(View.VISIBLE);
        }
    }

    public final void setSearchMode(boolean isSearching) {
        // Exactly one of the normal toolbar and the search bar is visible at a time.
        if (isSearching) {
            binding.videoToolbar.layoutToolBar.setVisibility(View.GONE);
            binding.videoToolbar.layoutSearch.setVisibility(View.VISIBLE);
        } else {
            binding.videoToolbar.layoutToolBar.setVisibility(View.VISIBLE);
            binding.videoToolbar.layoutSearch.setVisibility(View.GONE);
        }
    }
}
