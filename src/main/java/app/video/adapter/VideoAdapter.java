/*
 * Lists videos in a RecyclerView and narrows them by search. setVideos copies the given videos
 * into allVideos and displayedVideos, rows are built from displayedVideos only, and VideoFilter
 * builds a new displayedVideos from allVideos, so allVideos stays the full set for later searches.
 * Each bound row gets a VideoClickListener for its own video. That listener reaches the activity
 * through the adapter's listener field, so listener has to be set before a row is tapped.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.media.MediaUtils;
import app.ui.binding.MediaItemBaseBinding;
import app.video.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public VideoAdapter(Context context) {
        this.context = context;
        allVideos = new ArrayList<>();
    }

    public Context context;

    /**
     * Overwritten by each new VideoViewHolder, so it holds only the last created row's binding;
     * rows use their own itemBinding.
     */
    public MediaItemBaseBinding binding;

    /**
     * Full set given to setVideos; the filter reads it but never replaces it.
     */
    public List<VideoInfo> allVideos;
    /**
     * Rows shown now; getItemCount and onBindViewHolder read it, and VideoFilter swaps in a new
     * list.
     */
    public List<VideoInfo> displayedVideos = new ArrayList<>();

    /**
     * Has no methods; VideoClickListener casts listener to AdapterListenerImpl to reach its
     * activity.
     */
    public interface AdapterListener {
    }

    /**
     * Copies the contents rather than keeping the caller's list, so later clearing or refilling of
     * that list (as SortSelectionListener does with filteredVideos) leaves the adapter unchanged.
     * An empty list gives zero rows.
     */
    public void setVideos(
            List<VideoInfo> videos
    ) {
        if (allVideos == null)
            allVideos = new ArrayList<>();

        if (displayedVideos == null)
            displayedVideos = new ArrayList<>();

        allVideos.clear();
        allVideos.addAll(videos);

        displayedVideos.clear();
        displayedVideos.addAll(videos);

        notifyDataSetChanged();
    }

    public AdapterListener listener;

    @Override
    public Filter getFilter() {
        // A new VideoFilter each call; it holds this adapter and reads its lists when it runs.
        return new VideoFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        VideoAdapter adapter = this;

        LayoutInflater from = LayoutInflater.from(adapter.context);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = from.inflate(R.layout.item_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        VideoAdapter me = this;

        VideoInfo video = displayedVideos.get(position);
        Context context = me.context;
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        MediaItemBaseBinding binding = holder.itemBinding;

        String thumbnailPath = video.thumbnailPath;

        binding.tvName.setText(video.title);

        // The same drawable shows while the thumbnail loads and when loading fails.
        Glide.with(context)
                .load(thumbnailPath)
                .placeholder(R.drawable.shape_button_choose_equalizer)
                .error(R.drawable.shape_button_choose_equalizer)
                .into(binding.ivMusic);

        binding.tvDurationVideo.setText(MediaUtils.formatDuration(video.duration));

        // Built on each bind with the current video, so a recycled row opens the video it now
        // shows.
        VideoClickListener clickListener = new VideoClickListener(
                me,
                video
        );

        View touchable = holder.itemView;
        touchable.setOnClickListener(
                clickListener
        );
    }

    @Override
    public int getItemCount() {
        return displayedVideos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // Binding of this row; the adapter's shared field only keeps the latest one
        public final MediaItemBaseBinding itemBinding;

        /**
         * Binds the inflated row once; onBindViewHolder then only sets values on itemBinding.
         */
        public VideoViewHolder (
                View item
        ) {
            super(item);

            // Binding data

            binding = DataBindingUtil.bind(item);
            itemBinding = binding;
        }
    }
}
