package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Any value reported to getProgressOnActionUp refreshes the effect adapter. The value itself is not read.
 */
public class SoundChangerSeekRefreshListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {
   public final SoundChangerActivity activity;

   public SoundChangerSeekRefreshListener(SoundChangerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
      this.activity.effectAdapter.refresh();
   }
}
