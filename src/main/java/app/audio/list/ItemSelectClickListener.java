package app.audio.list;

import android.view.View;

import app.audio.model.AudioModel;

/**
 * Reports the row's item and position, plus the adapter's mode at click time, to clickHandler.
 */
public final  class ItemSelectClickListener implements View.OnClickListener {
    public final AudioListAdapter.AudioViewHolder holder;
    public final AudioModel item;

    public ItemSelectClickListener(AudioListAdapter.AudioViewHolder holder, AudioModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter.AudioViewHolder holder = this.holder;
        AudioModel item = this.item;

        // clickHandler must be set before rows are clicked; a null handler throws here.
        AudioListAdapter.ItemClickHandler handler = holder.adapter.clickHandler;

        int position = holder.getAdapterPosition();
        int mode = holder.adapter.mode;
        handler.onItemClick(item, position, mode);
    }
}
