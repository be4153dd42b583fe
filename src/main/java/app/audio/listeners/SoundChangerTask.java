package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

import java.util.Objects;

import net.surina.soundtouch.SoundTouch;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class SoundChangerTask implements MaybeOnSubscribe {

  public final SoundChangerActivity activity;

  public final SoundChangerActivity.ProcessParams params;

  public SoundChangerTask(SoundChangerActivity activity, SoundChangerActivity.ProcessParams params) {
    this.activity = activity;
    this.params = params;
  }

  /**
   * Runs the SoundTouch tempo and pitch change over the file synchronously and delivers one
   * Integer. The processFile result is sent with any nonzero value turned into -1. Exceptions are
   * logged, and -1 is then sent.
   */
  public final void subscribe(MaybeEmitter t) {
    SoundChangerActivity activity = this.activity;
    SoundChangerActivity.ProcessParams params = this.params;
    Objects.requireNonNull(activity);
    int res = 0;
    try {
      SoundTouch touch = new SoundTouch();
      float tempo = params.tempo;
      touch.setTempo(tempo);
      float pitch = params.pitch;
      touch.setPitchSemiTones(pitch);
      long startTime = System.currentTimeMillis();
      String inputPath = params.inputPath;
      String outputPath = params.outputPath;
      res = touch.processFile(inputPath, outputPath);
      // Elapsed milliseconds times 0.001 gives seconds, so 2500 ms logs 2.5 sec.
      float duration = ((float) (System.currentTimeMillis() - startTime)) * 0.001F;
      activity.log("Processing done, duration " + duration + " sec.");
      if (res != 0) {
        activity.log("Failure: " + SoundTouch.getErrorString());
        res = -1;
      }
    } catch (Exception e) {
      e.printStackTrace();
      res = -1;
    }
    // Deliver the result once.
    t.onSuccess(res);
  }

}
