/*
 * Click handler that opens the result option held in fourthOption.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

public final class ResultFourthActionListener implements View.OnClickListener {
   public final ResultActivity activity;

   public ResultFourthActionListener(ResultActivity activity) {
      this.activity = activity;
   }

   /**
    * This listener opens fourthOption.
    */
   @Override
   public final void onClick(View view) {
      // The field is read on each click, so a later change to fourthOption changes what this
      // button opens.
      this.activity.openOption(this.activity.fourthOption);
   }
}
