/*
 * Backs a RecyclerView of AudioModel rows whose layout, controls and click actions depend on mode.
 * allItems holds the full data set and items holds the rows on screen. setItems fills both lists,
 * AudioListFilter replaces items with a filtered subset, and removeItem deletes from both. Each
 * bind attaches new listener objects that keep the holder and the item. Those listeners reach the
 * host screen through one of the handler fields, which they cast to concrete activity or fragment
 * types.
 */
package app.audio.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.audio.model.AudioModel;
import app.media.MediaUtils;
import app.ui.binding.MixAudioBaseBinding;
import app.ui.binding.SwipeItemBaseBinding;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
  /**
   * A row whose filePath matches this item is drawn in the accent color; while this is null, bind
   * leaves text colors as they are.
   */
  public AudioModel selectedItem;
  /**
   * Selects the layout and row controls: 0 gives numbered rows with a menu button, 1 merge
   * selection badges, 2 draggable swipe rows, 3 mix rows with a seek bar, and 4 numbered rows
   * without controls.
   */
  public int mode = 0;
  public final Context context;
  /**
   * Unfiltered source list; the filter searches it, and setItems and removeItem keep it in step
   * with items.
   */
  public List<AudioModel>  allItems;
  public List<AudioModel> items = new ArrayList<>();
  public DialogHandler dialogHandler;
  public ItemClickHandler clickHandler;
  public MergeActionHandler mergeHandler;
  public SwapActionHandler swapHandler;
  public VolumeActionHandler volumeHandler;
  public MixActionHandler mixHandler;

  @Override
  public Filter getFilter() {
    return new AudioListFilter(this);
  }

  public class AudioViewHolder extends RecyclerView.ViewHolder {
    public final AudioListAdapter adapter;
    public final SwipeItemBaseBinding binding;

    public AudioViewHolder(View itemView) {
      super(itemView);
      adapter = AudioListAdapter.this;
      binding = DataBindingUtil.bind(itemView);
    }
  }

  public class MixViewHolder extends RecyclerView.ViewHolder {
    public final AudioListAdapter adapter;
    public final MixAudioBaseBinding binding;

    public MixViewHolder(View itemView) {
      super(itemView);
      adapter = AudioListAdapter.this;
      binding = DataBindingUtil.bind(itemView);
    }
  }
  public interface DialogHandler {}
  public interface ItemClickHandler {
    void onItemClick(AudioModel item, int position, int mode);
  }
  public interface MergeActionHandler {}
  public interface SwapActionHandler {}
  public interface VolumeActionHandler {}
  public interface MixActionHandler {}

  /**
   * Returns the live items list, not a copy, so changes made through it change the rows.
   */
  public List<AudioModel> getItems() {
    if (items != null) return items;
    return null;
  }

  public AudioListAdapter(Context context) {
    this.context = context;
    this.allItems = new ArrayList<>();
  }

  /**
   * Every mode other than 0 reports type 3; the layout itself is chosen from mode in
   * onCreateViewHolder.
   */
  @Override
  public int getItemViewType(int position) {
    if (mode == 0) {
      return 0;
    }
    return 3;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (mode == 3) {
      View mixView =
              LayoutInflater.from(context).inflate(R.layout.item_mix_audio, parent, false);

      return new MixViewHolder(mixView);
    }
    View audioView =
        LayoutInflater.from(context)
            .inflate(R.layout.item_audio, parent, false);
    return new AudioViewHolder(audioView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The index is into items, not allItems, so positions are those of the filtered list.
    AudioModel item = items.get(position);
    if (holder instanceof AudioViewHolder) {
      AudioViewHolder h = (AudioViewHolder) holder;
      // Which row controls are shown depends on the adapter mode
      switch (h.adapter.mode) {
        case 0:
          h.binding.tvNumberAudio.setVisibility(View.VISIBLE);
          h.binding.tvNumberAudio.setText(String.valueOf(position + 1));
          h.binding.tvMergeMix.setVisibility(View.GONE);
          h.binding.ivMore.setOnClickListener(new ItemEditClickListener(h, item));
          // Drag is locked here; only mode 2 unlocks swipeLayout dragging.
          h.binding.swipeLayout.setLockDrag(true);
          break;

        case 1:
          h.binding.ivMore.setVisibility(View.GONE);
          h.binding.tvMergeMix.setVisibility(View.VISIBLE);
          // A checked row shows its merge order from item.location on the visible badge; an
          // unchecked row gets an empty hidden-style badge.
          if (item.checked) {
            h.binding.tvMergeMix.setText(String.valueOf(item.location));
            h.binding.tvMergeMix.setBackground(
                    ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.shape_merge_audio));
          } else {
            h.binding.tvMergeMix.setText("");
            h.binding.tvMergeMix.setBackground(
                    ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.shape_merge_hide_audio));
          }
          h.binding.tvNumberAudio.setVisibility(View.GONE);
          h.binding.swipeLayout.setLockDrag(true);
          break;
        case 2:
          h.binding.ivMore.setVisibility(View.GONE);
          h.binding.tvMergeMix.setVisibility(View.GONE);
          h.binding.avatarPlayMerge.setVisibility(View.VISIBLE);
          h.binding.tvNumberAudio.setVisibility(View.GONE);
          h.binding.swipeLayout.setLockDrag(false);
          break;
        case 4:
          h.binding.ivMore.setVisibility(View.GONE);
          h.binding.tvMergeMix.setVisibility(View.GONE);
          h.binding.avatarPlayMerge.setVisibility(View.GONE);
          h.binding.swipeLayout.setLockDrag(true);
          h.binding.tvNumberAudio.setVisibility(View.VISIBLE);
          h.binding.tvNumberAudio.setText(String.valueOf(position + 1));

          break;
        default:
          break;
      }

      h.binding.tvName.setText(item.songName);
      // Colors change only when the row has a path and an item is selected. A row matching
      // selectedItem.filePath gets the accent color on name and duration; any other row gets white
      // and gray.
      if (!TextUtils.isEmpty(item.filePath)) {
        if (selectedItem != null) {
          if (TextUtils.equals(item.filePath, selectedItem.filePath)) {
            h.binding.tvName.setTextColor(h.adapter.context.getResources().getColor(R.color.accent));
            h.binding.tvDuration.setTextColor(h.adapter.context.getResources().getColor(R.color.accent));
          } else {
            h.binding.tvName.setTextColor(h.adapter.context.getResources().getColor(R.color.white));
            h.binding.tvDuration.setTextColor(h.adapter.context.getResources().getColor(R.color.color_gray));
          }
        }
      }
      h.binding.tvDuration.setText(MediaUtils.formatDuration(item.duration));
      h.binding.viewInfo.setOnClickListener(new ItemSelectClickListener(h, item));
      // The delete area removes this row through the merge handler.
      h.binding.layoutDelete.setOnClickListener(new MergeItemClickListener(h, item));
    } else {
      MixViewHolder h = (MixViewHolder) holder;
      h.binding.tvVolume.setText(item.songName);
      // The seek bar range and position come from the model; MixSwapClickListener refreshes
      // progressBarMix from the saved volumes before rebinding.
      h.binding.sbMixAudio.setMax(item.maxProgressBarMix);
      h.binding.sbMixAudio.setProgress(item.progressBarMix);
      // Shows the level as a percent of 15 using integer division: a progress of 7 gives 700 / 15
      // = 46.
      h.binding.tvVolumeText.setText(h.adapter.context.getString(R.string.progress_text, item.progressBarMix * 100 / 15));

      // The looping row gets the underline style and black text, and the other row gets the plain
      // dark style.
      if (item.looping) {
        h.binding.tvName.setBackground(
                ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.shape_underline));
        h.binding.tvName.setTextColor(h.adapter.context.getResources().getColor(R.color.black));
      } else {
        h.binding.tvName.setBackground(
                ContextCompat.getDrawable(h.binding.getRoot().getContext(), R.drawable.shape_mix_main_black));
        h.binding.tvName.setTextColor(h.adapter.context.getResources().getColor(R.color.gray_mix));
      }
      Glide.with(h.adapter.context)
              .load(item.imagePath)
              .placeholder(R.drawable.ic_default)
              .error(R.drawable.ic_default)
              .into(h.binding.ivMixAvatar);

      // Tapping the name makes this row the looping one, tapping elsewhere on the row plays it,
      // and releasing the seek bar applies its volume.
      h.binding.tvName.setOnClickListener(new MixSwapClickListener(h, item));

      h.itemView.setOnClickListener(new MixVolumeClickListener(h, item));

      h.binding.sbMixAudio.setOnSeekBarChangeListener(new MixSeekBarListener(h));
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Both lists are cleared and refilled with the given elements, so they start equal, and the
   * caller's list object is not itself kept.
   */
  public void setItems(List<AudioModel> allItems) {
    if (this.allItems == null) {
      this.allItems = new ArrayList<>();
    }
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.allItems.clear();
    this.allItems.addAll(allItems);
    this.items.clear();
    this.items.addAll(allItems);
    notifyDataSetChanged();
  }

  /**
   * Positions at or past the end are ignored. The item is removed by object from both lists, then
   * the rows from position onward are rebound so their shown numbers shift. For example, removing
   * position 2 of 5 leaves 4 rows and rebinds from 2 with count 4.
   */
  public void removeItem(int position) {
    if (items != null && !items.isEmpty() && items.size() > position) {
      AudioModel item = items.get(position);
      this.allItems.remove(item);
      this.items.remove(item);
      notifyItemRangeRemoved(position, 1);
      int size = items.size();
      notifyItemRangeChanged(position, size);
    }
  }
}
