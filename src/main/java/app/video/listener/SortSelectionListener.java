/*
 * Applies a choice from the sort menu to the video list. Index 0 shows every video under the title
 * "All Video". Any other index i picks folders.get(i - 1), shows the videos whose folder equals
 * that folder, and takes its title from sortNames.get(i). activity.filteredVideos is rebuilt from
 * activity.videoList on each choice and ends up holding what is shown.
 */
package app.video.listener;

import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.ui.binding.VideoListBaseBinding;
import app.video.menu.SortMenu;
import app.video.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public final class SortSelectionListener implements SortMenu.OnSortSelectedListener {
    public final VideoActivity me;
    public final List sortNames;

    @Override
    public final void onOptionSelected(
            int i
    ) {
        VideoActivity activity = me;
        List sortNames = this.sortNames;

        // Nothing changes until the adapter exists and filteredVideos is non-null.
        if (activity.adapter != null) {
            List<VideoInfo> filtered = activity.filteredVideos;
            if (filtered != null) {
                filtered.clear();
                activity.filteredVideos.addAll(activity.videoList);
                // setVideos copies, so later changes to filteredVideos do not touch the adapter's
                // lists.
                if (i == 0) {
                    activity.adapter.setVideos(
                            activity.filteredVideos
                    );
                    ((VideoListBaseBinding)
                            activity.binding).videoToolbar.tvTitle.setText("All Video");
                } else {
                    activity.filteredVideos.clear();
                    activity.filteredVideos.addAll(activity.videoList);
                    // Choices are offset by one from folders: i = 2 reads folders.get(1), while
                    // its title comes from sortNames.get(2).
                    String folderName = activity.folders.get(i - 1).folder;
                    final List<VideoInfo> folderFiltered = activity.filteredVideos;
                    ArrayList<VideoInfo> folderVideos = new ArrayList<>();
                    if (folderFiltered != null) {
                        for (VideoInfo video : folderFiltered) {

                            // TextUtils.equals treats two nulls as equal, so a null folder name
                            // matches videos that have no folder.
                            if (TextUtils.equals(video.folder, folderName)) {
                                folderVideos.add(video);
                            }
                        }
                        if (activity.filteredVideos != null) {

                            activity.filteredVideos.clear();
                            activity.filteredVideos.addAll(folderVideos);
                        }
                    }

                    activity.adapter.setVideos(
                            folderVideos
                    );
                    ((VideoListBaseBinding)
                            activity.binding).videoToolbar.tvTitle.setText(
                            (CharSequence)
                                    (sortNames.get(i))
                    );
                }
            }
        }
    }

    public SortSelectionListener(
            VideoActivity videoActivity,
            List sortNames
    ) {
        this.me = videoActivity;
        this.sortNames = sortNames;
    }
}
