/*
 * Runnable that hides the activity's top-level title view with GONE, so the view no longer takes
 * up layout space.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public final class HideSearchViewRunnable implements Runnable {

  public final AudioActivity activity;

  public HideSearchViewRunnable(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.binding.tvTitle.setVisibility(View.GONE);
  }
}
