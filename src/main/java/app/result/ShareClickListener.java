package app.result;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.media.MediaUtils;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
   public final ResultActivity activity;

   public ShareClickListener(ResultActivity activity) {
      this.activity = activity;
   }

   /**
    * Acts only if the output file exists. In resultMode 1 it scans the current playlist item's path
    * instead.
    */
   @Override
   public final void onClick(View view) {
      ResultActivity activity = this.activity;

      File file = new File(activity.fileName);

      if (file.exists()) {
         String filePath = activity.resultMode != 1 ? file.getAbsolutePath() : activity.playlistController.getCurrentAudio().filePath;
         MediaUtils.scanMediaFile(activity, filePath);
      }
   }
}
