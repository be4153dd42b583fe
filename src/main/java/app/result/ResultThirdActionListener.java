/*
 * Click handler that opens the result option held in thirdOption.
 */
package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

public final class ResultThirdActionListener implements View.OnClickListener {
   public final ResultActivity activity;

   public ResultThirdActionListener(ResultActivity activity) {
      this.activity = activity;
   }

   /**
    * This listener opens thirdOption.
    */
   @Override
   public final void onClick(View view) {
      // The field is read on each click, so later changes to thirdOption take effect.
      this.activity.openOption(this.activity.thirdOption);
   }
}
