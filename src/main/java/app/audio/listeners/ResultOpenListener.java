/*
 * Ad-result listener that, when the user continues, opens the result screen with the activity's
 * output file as the only path, along with the activity's defaultKind. Declining does nothing.
 */
package app.audio.listeners;

import app.ads.InterstitialAdHelper;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.util.ArrayList;

/**
 * 选择继续时的监听
 */
public class ResultOpenListener implements InterstitialAdHelper.AdResultListener {

  public final AudioActivity activity;

  public ResultOpenListener(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDeclined() {

  }

  @Override
  public void onContinue() {
    ArrayList<String> paths = new ArrayList<>();
    // outputFile must be set by this point, or this throws NullPointerException.
    paths.add(this.activity.outputFile.getAbsolutePath());
    AudioActivity activity = this.activity;
    ResultActivity.launch(activity, paths, activity.defaultKind);
  }
}
