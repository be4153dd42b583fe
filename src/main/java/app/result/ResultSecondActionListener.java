/*
 * Click handler that opens the result option held in secondOption, which is read when the button
 * is tapped.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

public final class ResultSecondActionListener implements View.OnClickListener {
   public final ResultActivity activity;

   public ResultSecondActionListener(ResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.openOption(this.activity.secondOption);
   }
}
