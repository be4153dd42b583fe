/*
 * Runs the split on the subscribing thread. A SplitProgressListener is registered on the shared
 * audioCommands first, so ffmpeg's callbacks reach this emitter.
 */
package app.audio.listeners;

import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SplitAudioSubscriber implements ObservableOnSubscribe {
   public final SplitAudioActivity activity;

   public SplitAudioSubscriber(SplitAudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void subscribe(ObservableEmitter emitter) {
      SplitAudioActivity activity = this.activity;
      try {
         activity.audioCommands.listener = new SplitProgressListener(activity, emitter);
         // With an empty source path, no command runs and no event is emitted. Otherwise a
         // currentPosition of 90500 is passed as 90.5.
         if (!TextUtils.isEmpty(activity.trackInfo.filePath)) {
            // the split point is passed in seconds
            activity.audioCommands.splitAudio(activity.trackInfo.filePath,
                    activity.outputDir.getAbsolutePath() + "/" + activity.outputName + "." + activity.outputFormat,
                    activity.currentPosition / 1000.0);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Exceptions thrown while starting are printed and sent to onError without checking
         // isDisposed.
         emitter.onError(e);
      }
   }
}
