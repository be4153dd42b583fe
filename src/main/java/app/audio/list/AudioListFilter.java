/*
 * Filters the adapter's rows by song name. performFiltering builds a new list from allItems on the
 * filter's worker thread, and publishResults makes that list the adapter's items. allItems itself
 * is never changed here, so an empty query restores every row.
 */
package app.audio.list;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Filter;

import app.audio.model.AudioModel;
import app.media.MediaUtils;

import java.util.ArrayList;

public class AudioListFilter extends Filter {
    public final AudioListAdapter adapter;

    @Override
    public FilterResults performFiltering(CharSequence sequence) {
      // The query and each name are both slugged and lowercased, so matching is a substring test
      // on those forms.
      String filterString = MediaUtils.toSlug(sequence.toString());
      FilterResults results = new FilterResults();

      // Results with null values are ignored by publishResults, leaving the rows unchanged.
      if (adapter.allItems == null || adapter.items == null) {
        return results;
      }

      ArrayList<AudioModel> listData = new ArrayList<>();
      if (TextUtils.isEmpty(filterString)) {
        listData.addAll(this.adapter.allItems);
      } else {
        for (AudioModel item : this.adapter.allItems) {
          // Null items and items with empty names never match.
          if (item != null && !TextUtils.isEmpty(item.songName) && MediaUtils.toSlug(item.songName).toLowerCase().contains(filterString.toLowerCase())) {
            listData.add(item);
          }
        }
      }

      results = new FilterResults();
      // values is a new list; publishResults puts it in the adapter on the UI thread.
      results.values = listData;

      return results;
    }


    @Override
    public void publishResults(CharSequence sequence, Filter.FilterResults filterResults) {
      try {
        ArrayList<AudioModel> filteredResults = (ArrayList<AudioModel>) filterResults.values;
        if (filteredResults != null) {
          this.adapter.items = filteredResults;
          this.adapter.notifyDataSetChanged();
          Log.e("DevTag", "publishResults: notifi");
        }
      } catch (Exception e) {
        Log.e("DevTag", "publishResults: " + e.getMessage());
        e.printStackTrace();
      }
    }

    public AudioListFilter(AudioListAdapter adapter) {
      this.adapter = adapter;
    }
}
