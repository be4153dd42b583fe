/*
 * Refreshes SoundChangerActivity's effect list each time the pitch bar is released, through
 * BubbleSeekBar's getProgressOnActionUp callback.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;
import com.xw.repo.BubbleSeekBar;

public class SoundChangerPitchSeekListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {

  /**
   * Its effectAdapter must be set before the first release, because refresh is called on it
   * directly.
   */
  public final SoundChangerActivity activity;

  public SoundChangerPitchSeekListener(SoundChangerActivity activity) {
    this.activity = activity;
  }

  /**
   * Any change on this seek bar refreshes the effect list, whatever the progress value.
   */
  @Override
  public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    activity.effectAdapter.refresh();
  }
}
