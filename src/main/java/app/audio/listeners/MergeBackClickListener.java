/*
 * Click listener that sends the merge screen's back control to the activity's onBackPressed, so it
 * behaves like the system back key.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

public final class MergeBackClickListener implements View.OnClickListener {

  public final MergeActivity activity;

  public MergeBackClickListener(MergeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackPressed();
  }
}
