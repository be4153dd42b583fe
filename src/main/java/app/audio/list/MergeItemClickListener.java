/*
 * Deletes a merge row when its delete area is tapped, then brings the merge screen back in line
 * with the shorter list.
 */
package app.audio.list;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import app.audio.listeners.MergeActivityCallback;
import app.audio.model.AudioModel;

public final  class MergeItemClickListener implements View.OnClickListener {

    public final AudioListAdapter.AudioViewHolder holder;
    public final AudioModel item;

    public MergeItemClickListener(AudioListAdapter.AudioViewHolder holder, AudioModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final  void onClick(View it) {
        AudioListAdapter.AudioViewHolder holder = this.holder;
        AudioModel item = this.item;

        AudioListAdapter.MergeActionHandler handler = holder.adapter.mergeHandler;
        int position = holder.getAdapterPosition();
        // mergeHandler must be a MergeActivityCallback, or this cast throws.
        MergeActivityCallback callback = ((MergeActivityCallback) handler);
        MergeActivity act = callback.activity;

        // Order matters: the row leaves the adapter first, so the activity's list, the player's
        // queue and the path list are all rebuilt from the remaining items.
        act.mergeAdapter.removeItem(position);
        act.audioItems = act.mergeAdapter.getItems();
        act.audioPlayer.loadAudios(act.audioItems);
        act.buildPathList();
    }
}
