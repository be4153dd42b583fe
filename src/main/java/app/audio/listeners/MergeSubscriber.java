/*
 * Runs the concatenation of the activity's pathList on the subscribing thread. A
 * MergeProgressListener is registered first, so ffmpeg's callbacks reach this emitter.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import app.ffmpeg.AudioCommands;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MergeSubscriber implements ObservableOnSubscribe {
   public final MergeActivity activity;
   public final String outputName;

   public MergeSubscriber(MergeActivity activity, String outputName) {
      this.activity = activity;
      this.outputName = outputName;
   }

   @Override
   public final void subscribe(ObservableEmitter emitter) {
      MergeActivity activity = this.activity;
      try {
         AudioCommands commands = activity.audioCommands;
         commands.listener = new MergeProgressListener(activity, emitter);
         // The result is always named <outputName>.mp3 inside tempFile, for example
         // tempFile/joined.mp3.
         commands.concatAudio(activity.pathList, activity.tempFile.getAbsolutePath() + "/" + this.outputName + ".mp3");
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception thrown while starting is printed and passed to onError.
         emitter.onError(e);
      }
   }
}
