/*
 * Handles a choice in the sort/tab menu by rebuilding the activity's current list from the full
 * audio list. It first clears the selection and unchecks every audio item. Index 0 then shows all
 * audio. Any other index keeps only files whose path contains the external-storage folder named
 * after album index − 1, and takes its title from tabNames at the same index. Nothing happens
 * unless both the adapter and currentList already exist.
 */
package app.audio.listeners;

import android.os.Environment;

import app.audio.model.AudioModel;
import app.video.menu.SortMenu;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AudioTabSelectListener implements SortMenu.OnSortSelectedListener {

  public final AudioActivity activity;
  public final List tabNames;

  public AudioTabSelectListener(AudioActivity activity, List tabNames) {
    this.activity = activity;
    this.tabNames = tabNames;
  }

  @Override
  public final void onOptionSelected(int index) {
    AudioActivity activity = this.activity;
    List names = tabNames;
    if (activity.adapter != null) {
      if (activity.currentList != null) {
        // isReady is set to false before the lists are rebuilt, and nothing in this listener sets
        // it back.
        activity.isReady = false;
        activity.currentList.clear();
        if (activity.selectedList != null) {
          activity.selectedList.clear();
        }
        if (activity.audioList != null) {
          for (int j = 0; j < activity.audioList.size(); ++j) {
            activity.audioList.get(j).checked = false;
          }
          activity.adapter.notifyDataSetChanged();
        }
        activity.currentList.addAll(activity.audioList);
        String value;
        if (index == 0) {
          activity.adapter.setItems(activity.currentList);
          activity.binding.include.tvTitle.setText("All Audio");
          activity.updateIndices(index);
          activity.filterActive = false;
        } else {
          activity.filterActive = true;
          activity.currentList.clear();
          activity.currentList.addAll(activity.audioList);
          // Albums are offset by one because index 0 is the all-audio entry. For example, index 3
          // reads albums.get(2) for the folder but names.get(3) for the title.
          value = activity.albums.get(index - 1).name;
          List<AudioModel> files = activity.currentList;
          ArrayList<AudioModel> result = new ArrayList<>();
          if (files != null) {
            for (AudioModel file : files) {
              File dir = new File(Environment.getExternalStorageDirectory(), "/" + value);
              if (file.filePath.contains(dir.getAbsolutePath())) {
                result.add(file);
              }
            }

            if (activity.currentList != null) {
              activity.currentList.clear();
              activity.currentList.addAll(result);
            }
          }

          // The filtered result becomes displayList, and its contents also replace currentList.
          activity.displayList = result;
          activity.binding.include.tvTitle.setText((CharSequence) names.get(index));
          activity.adapter.setItems(activity.displayList);
        }
      }
    }
  }
}
