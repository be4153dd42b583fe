/*
 * Click handler that opens MainActivity from the preview screen in a new task.
 */
package app.preview;

import android.content.Intent;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;
import com.bribevan.audioeditor.mp3.freeconverter.preview.AudioPreviewActivity;

public final class BackToMainClickListener implements View.OnClickListener {

   public final AudioPreviewActivity activity;

   public BackToMainClickListener(AudioPreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // The preview activity is not finished here, so it stays in its own task and the back stack
      // keeps it.
      Intent intent = (new Intent(this.activity, MainActivity.class)).addFlags(
         Intent.FLAG_ACTIVITY_NEW_TASK
      );
      this.activity.startActivity(intent);
   }
}
