/*
 * Click listener for the merge screen's back control. Each click calls the activity's
 * onBackPressed, reusing the back key's handling.
 */
package app.audio.listeners;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

public final class MergeBackClick implements View.OnClickListener {
   public final MergeActivity activity;

   public MergeBackClick(MergeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
