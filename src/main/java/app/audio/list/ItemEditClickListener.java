/*
 * Opens the row menu from a row's more button, passing the fragment, the item and the row's
 * current position.
 */
package app.audio.list;

import android.view.View;

import app.audio.dialog.AudioItemMenu;
import app.audio.model.AudioModel;
import app.menu.AudioFragment;
import app.menu.AudioItemHolder;

public final class ItemEditClickListener implements View.OnClickListener {
    public final AudioListAdapter.AudioViewHolder holder;
    public final AudioModel item;

    public ItemEditClickListener(AudioListAdapter.AudioViewHolder holder, AudioModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        AudioListAdapter.AudioViewHolder holder = this.holder;
        AudioModel item = this.item;

        AudioListAdapter.DialogHandler handler = holder.adapter.dialogHandler;
        int position = holder.getAdapterPosition();
        // dialogHandler must be an AudioFragment, or this cast throws. The position is read at
        // click time, so it follows any moves since binding.
        AudioFragment fragment = (AudioFragment) handler;
        new AudioItemMenu(it, fragment.context, new AudioItemHolder(fragment, item, position));
    }
}
