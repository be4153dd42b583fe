/*
 * Plays the tapped mix row and applies its seek bar level as the device music volume, recording it
 * for row 0 or for the other row.
 */
package app.audio.list;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

import app.audio.listeners.MixActivityMixHandler;
import app.audio.model.AudioModel;

public final  class MixVolumeClickListener implements View.OnClickListener {

    public final AudioListAdapter.MixViewHolder holder;
    public final AudioModel item;

    public MixVolumeClickListener(AudioListAdapter.MixViewHolder holder, AudioModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final  void onClick(View view) {
        AudioListAdapter.MixViewHolder holder = this.holder;
        AudioModel item = this.item;

        AudioListAdapter.MixActionHandler handler = holder.adapter.mixHandler;
        int position = holder.getAdapterPosition();
        int progress = holder.binding.sbMixAudio.getProgress();
        int volume = progress;
        MixActivity act = ((MixActivityMixHandler)handler).activity;
        // Playback is skipped when the player or the model list is missing; the volume below is
        // still applied.
        if (act.player != null &&  act.audioModels != null) {
            // The player gets the whole list each time, and the row's position picks which track
            // starts.
            act.player.loadAudios(act.audioModels);
            act.player.playbackController.playAt(position);
        }

        if (position == 0) {
            // Unlike MixSeekBarListener, this changes only the saved level; volumeA and volumeB
            // are left as they were.
            act.audioManager.setStreamVolume(3, volume, 0);
            act.savedVolumeA = volume;
        } else {
            act.audioManager.setStreamVolume(3, volume, 0);
            act.savedVolumeB = volume;
        }
    }
}
