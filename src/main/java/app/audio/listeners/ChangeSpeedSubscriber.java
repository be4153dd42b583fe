/*
 * Starts the tempo change on the subscribing thread, which is the io scheduler as set up by
 * ChangeSpeedRenameCallback. A ChangeSpeedProgressListener is registered on the shared
 * audioEffects before the call, so ffmpeg's callbacks reach this emitter.
 */
package app.audio.listeners;

import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;

import app.media.MediaUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ChangeSpeedSubscriber implements ObservableOnSubscribe {
   public final ChangeSpeedActivity activity;
   public final String outputName;
   public final float speed;

   public ChangeSpeedSubscriber(ChangeSpeedActivity activity, String outputName, float speed) {
      this.activity = activity;
      this.outputName = outputName;
      this.speed = speed;
   }

   @Override
   public final void subscribe(ObservableEmitter emitter) {
      ChangeSpeedActivity activity = this.activity;
      try {
         activity.audioEffects.listener = new ChangeSpeedProgressListener(activity, emitter);
         // With an empty source path, no command runs and the emitter receives no event.
         if (!TextUtils.isEmpty(activity.trackInfo.filePath)) {
            // The output keeps the source file's extension: source song.wav with name x writes
            // outputDir/x.wav.
            String extension = MediaUtils.getExtension(activity.trackInfo.filePath);
            activity.audioEffects.changeTempo(activity.trackInfo.filePath,
                    activity.outputDir.getAbsolutePath() + "/" + this.outputName + "." + extension, this.speed);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Exceptions thrown while starting the command go to the observer, unless it has already
         // disposed.
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }
   }
}
