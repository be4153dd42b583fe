/*
 * Tracks the chosen split point. Every progress change updates the start label and stores the
 * position in currentPosition, which SplitAudioSubscriber converts to seconds. fromUser is
 * ignored, so programmatic changes count too.
 */
package app.audio.listeners;

import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import app.media.MediaUtils;
import app.ui.binding.SeekBarBaseBinding;

public class SplitAudioSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final SplitAudioActivity activity;

   public SplitAudioSeekListener(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      ((SeekBarBaseBinding)this.activity.binding).tvStart.setText(MediaUtils.formatDuration(progress));
      this.activity.currentPosition = progress;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
