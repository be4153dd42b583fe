/*
 * Click listener for the change-speed screen's back control. Every click is forwarded to the
 * activity's onBackPressed, so the back key's own handling applies unchanged.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

public final class ChangeSpeedBackClick implements View.OnClickListener {
   public final ChangeSpeedActivity activity;

   public ChangeSpeedBackClick(ChangeSpeedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
