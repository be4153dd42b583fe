/*
 * Runnable that, when run, tells the activity's list adapter that its whole data set changed, so
 * every row is rebound from the current data.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public class AudioRefreshRunnable implements Runnable {

  public final AudioActivity activity;

  public AudioRefreshRunnable(AudioActivity activity) {
    this.activity = activity;
  }

  /**
   * Refreshes the whole list with the adapter's notifyDataSetChanged().
   */
  @Override
  public void run() {
    activity.adapter.notifyDataSetChanged();
  }
}
