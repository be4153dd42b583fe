/*
 * Click handler that opens the result option held in firstOption.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

public final class ResultFirstActionListener implements View.OnClickListener {

   public final ResultActivity activity;

   public ResultFirstActionListener(ResultActivity activity) {
      this.activity = activity;
   }

   /**
    * This listener opens firstOption.
    */
   @Override
   public final void onClick(View view) {
      // The field is read at click time, so a later change to firstOption changes what this button
      // opens.
      this.activity.openOption(this.activity.firstOption);
   }
}
