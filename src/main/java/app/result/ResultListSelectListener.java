/*
 * Passes the item the player presenter reports as changed to the result activity so its details
 * are loaded.
 */
package app.result;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.model.AudioModel;
import app.audio.player.PlayerPresenter;

public final class ResultListSelectListener implements PlayerPresenter.OnAudioChangedListener {
   public final ResultActivity activity;

   public ResultListSelectListener(ResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAudioChanged(AudioModel item) {
      // Nothing is loaded while the activity's result list is empty.
      if (!activity.audioItems.isEmpty()) {
         activity.loadItemDetails(item);
      }
   }
}
