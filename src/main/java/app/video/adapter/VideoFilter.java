/*
 * Matches videos by title against a search text for VideoAdapter. performFiltering compares
 * slugged, lower-cased titles against the slugged, lower-cased query and gathers the matches from
 * allVideos into a new list. publishResults makes that list the adapter's displayedVideos and
 * refreshes the rows. An empty query gives every video back.
 */
package app.video.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import app.media.MediaUtils;
import app.video.model.VideoInfo;

import java.util.ArrayList;

public class VideoFilter extends Filter {

    public VideoFilter(
            VideoAdapter adapter
    ) {
        this.adapter = adapter;
    }

    public final VideoAdapter adapter;

    @Override
    public Filter.FilterResults performFiltering(
            CharSequence charSequence
    ) {
        // Query and titles both go through toSlug and lower-casing, so matching ignores case.
        String query = MediaUtils.toSlug(charSequence.toString());
        final VideoAdapter instance = adapter;
        ArrayList<VideoInfo> filtered = new ArrayList<>();
        if (instance.allVideos == null || instance.displayedVideos == null) {
            // values stays null here, so publishResults leaves the shown rows as they are.
            return new Filter.FilterResults();
        } else if (!TextUtils.isEmpty(query)) {
            for (VideoInfo video : instance.allVideos) {
                // Null entries and videos without a title never match a non-empty query.
                if (video != null && !TextUtils.isEmpty(video.title)) {
                    if (MediaUtils.toSlug(video.title)
                            .toLowerCase().contains(query.toLowerCase())
                    ) {
                        filtered.add(video);
                    }
                }
            }
        } else {
            filtered.addAll(instance.allVideos);
        }

        Filter.FilterResults results =
                new Filter.FilterResults();

        // A new list; publishResults puts it in the adapter on the UI thread.
        results.values = filtered;

        return results;
    }

    @Override
    public void publishResults(
            CharSequence charSequence,
            Filter.FilterResults filterResults
    ) {
        try {
            final VideoAdapter instance = adapter;
            ArrayList<VideoInfo> filtered = (ArrayList) filterResults.values;
            if (filtered != null) {
                // Only displayedVideos is replaced; allVideos keeps the full set for the next
                // query.
                instance.displayedVideos = filtered;
                instance.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
