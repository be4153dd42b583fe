/*
 * Click handler that toggles playback of the preview activity's MediaPlayer and then refreshes its
 * play button.
 */
package app.preview;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.preview.AudioPreviewActivity;

public final class PlayPauseClickListener implements View.OnClickListener {

   public final AudioPreviewActivity activity;

   public PlayPauseClickListener(AudioPreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Does nothing until the activity has a player. Pausing calls the player directly, while
      // resuming goes through the activity's play().
      if (activity.mediaPlayer != null) {
         if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
         } else {
            activity.play();
         }
         activity.updatePlayButton();
      }
   }
}
