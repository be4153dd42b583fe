/*
 * Applies the seek bar's speed to the preview player when the user lifts the thumb.
 */
package app.audio.listeners;

import android.media.PlaybackParams;
import android.os.Build;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;
import com.xw.repo.BubbleSeekBar;

import app.audio.player.AudioPlayer;

public class ChangeSpeedSeekListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {
   public final ChangeSpeedActivity activity;

   public ChangeSpeedSeekListener(ChangeSpeedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
      AudioPlayer player = this.activity.playerController.playbackController;
      // PlaybackParams needs API 23
      if (Build.VERSION.SDK_INT >= 23) {
         try {
            PlaybackParams params = new PlaybackParams();
            // The bar's float value is used directly as the playback rate. Pitch stays at 1.0, so
            // only the tempo changes, and fallback mode 0 is the platform's default mode.
            params.setSpeed(progressFloat);
            params.setPitch(1.0F);
            params.setAudioFallbackMode(0);
            player.mediaPlayer.setPlaybackParams(params);
         } catch (Exception e) {
            // Any exception from setPlaybackParams is printed and otherwise ignored.
            e.printStackTrace();
         }
      }
   }
}
