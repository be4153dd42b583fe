/*
 * Applies a mix row's seek bar. While dragging, it updates the percent text; on release, it sets
 * the device music volume and records the level for that row's track. Row 0 feeds volumeA and
 * savedVolumeA, and any other row feeds volumeB and savedVolumeB.
 */
package app.audio.list;

import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

import app.audio.listeners.MixActivityVolumeHandler;

public class MixSeekBarListener implements SeekBar.OnSeekBarChangeListener  {
    public final AudioListAdapter.MixViewHolder holder;

    public MixSeekBarListener(AudioListAdapter.MixViewHolder holder) {
        this.holder = holder;

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AudioListAdapter.VolumeActionHandler handler = holder.adapter.volumeHandler;
        int volume = seekBar.getProgress();
        int position = holder.getAdapterPosition();
        MixActivity act = ((MixActivityVolumeHandler)handler).activity;
        if (position == 0) {
            // Stream type 3 is AudioManager.STREAM_MUSIC, and flags 0 show no system volume UI.
            act.audioManager.setStreamVolume(3, volume, 0);
            // For row 0, progress 3 gives 0.5 and progress 8 gives 1.0. Progress 12 passes the
            // last two tests and ends at 2.0.
            if (volume > 0 && volume < 5) {
                act.volumeA = 0.5D;
            }

            if (5 < volume) {
                act.volumeA = 1.0D;
            }

            if (10 < volume) {
                act.volumeA = 2.0D;
            }
            // The raw progress is kept so MixSwapClickListener can restore the seek bar after a
            // swap.
            act.savedVolumeA = volume;
        } else {
            act.audioManager.setStreamVolume(3, volume, 0);
            if (volume > 0 && volume < 5) {
                act.volumeB = 0.5D;
            }

            if (5 < volume && position < 10) {
                act.volumeB = 1.0D;
            }

            if (10 < volume && position < 15) {
                act.volumeB = 2.0D;
            }
            act.savedVolumeB = volume;
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        holder.binding.tvVolumeText.setText(holder.adapter.context.getString(R.string.progress_text, progress * 100 / 15));
    }
}
