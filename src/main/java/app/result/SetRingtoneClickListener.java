/*
 * Handles the ringtone button on the result screen: it picks which audio to use from the
 * activity's state and hands it to ResultActivity.setRingtone.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.model.AudioModel;

public final class SetRingtoneClickListener implements View.OnClickListener {

   public final ResultActivity activity;

   public SetRingtoneClickListener(ResultActivity activity) {
      this.activity = activity;
   }

   /**
    * Sets the file as ringtone (tv_set_ring_one). In resultMode 1 the playlist's current item is
    * used. Otherwise audioItems must hold at least one entry.
    */
   @Override
   public final void onClick(View view) {
      // The audio is chosen at click time, so in resultMode 1 it follows the item the playlist
      // currently holds, and any other mode always takes the first item.
      AudioModel audio = this.activity.resultMode == 1
         ? this.activity.playlistController.getCurrentAudio()
         : this.activity.audioItems.get(0);
      this.activity.setRingtone(audio);
   }
}
