/*
 * Click listener that routes the sound-changer screen's back control to the activity's
 * onBackPressed, so it behaves like the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

public final class SoundChangerBackClickListener implements View.OnClickListener {

  public final SoundChangerActivity activity;

  public SoundChangerBackClickListener(SoundChangerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackPressed();
  }
}
