/*
 * Click handler that makes a button act like the system back action on the result screen.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

public final class BackClickListener implements View.OnClickListener {

   public final ResultActivity activity;

   public BackClickListener(ResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
