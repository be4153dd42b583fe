/*
 * Marks the tapped mix row as the looping track. It rewrites the looping flags and seek bar levels
 * on the activity's first two models, keeping their order, then rebinds the mix list so both rows
 * redraw.
 */
package app.audio.list;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

import app.audio.listeners.MixActivitySwapHandler;
import app.audio.model.AudioModel;

public final  class MixSwapClickListener implements View.OnClickListener {
    public final AudioListAdapter.MixViewHolder holder;
    public final AudioModel item;

    public MixSwapClickListener(AudioListAdapter.MixViewHolder holder, AudioModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final  void onClick(View it)  {
        AudioListAdapter.MixViewHolder holder = this.holder;
        AudioModel item = this.item;

        AudioListAdapter.SwapActionHandler handler = holder.adapter.swapHandler;
        int position = holder.getAdapterPosition();
        int volume = holder.binding.sbMixAudio.getProgress();
        MixActivity act = ((MixActivitySwapHandler)handler).activity;

        // audioModels must hold at least two entries, or get(1) throws.
        AudioModel main = act.audioModels.get(0);
        AudioModel second = act.audioModels.get(1);
        // The clicked item becomes the looping one
        if (position == 0) {
            // Clearing and then re-adding main before second keeps row 0 and row 1 in place; only
            // their flags change.
            act.audioModels.clear();
            main.looping = true;
            // Progress comes from the saved volumes, narrowed to int, so each seek bar keeps the
            // level last set on it.
            main.progressBarMix = (int)act.savedVolumeA;
            act.audioModels.add(main);
            second.looping = false;
            second.progressBarMix = (int)act.savedVolumeB;
            act.audioModels.add(second);
        } else {
            act.audioModels.clear();
            main.looping = false;
            main.progressBarMix = (int)act.savedVolumeA;
            act.audioModels.add(main);
            second.looping = true;
            second.progressBarMix = (int)act.savedVolumeB;
            act.audioModels.add(second);
        }
        // The mix lasts as long as the main row: the longest input when that row is the longer one.
        act.hasInput = item.duration == act.maxDuration;
        act.adapter.notifyDataSetChanged();
    }
}
