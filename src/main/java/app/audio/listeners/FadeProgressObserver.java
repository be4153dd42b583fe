/*
 * Receives fade encoding events on the main thread and drives FadeActivity's progress dialog. It
 * stores the subscription in the activity and turns each IndexedValue into a percentage. On
 * completion it publishes the new file, unless the user cancelled.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class FadeProgressObserver implements Observer {

  public final FadeActivity activity;

  public FadeProgressObserver(FadeActivity fadeActivity) {
    this.activity = fadeActivity;
  }

  @Override public void onSubscribe(Disposable disposable) {
    // The activity holds the running encode's Disposable.
    activity.subscription = disposable;
  }

  @Override
  public void onNext(Object it) {
    IndexedValue indexedValue = (IndexedValue) it;
    if (activity.progressDialog != null) {
      // The percentage is index over the track duration times 100, e.g. index 30000 with duration
      // 120000 gives 25.
      int progress = (int) ((double) indexedValue.index / activity.trackInfo.duration * 100.0);
      activity.progressDialog.showProgress(progress, indexedValue.value);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (activity.progressDialog != null) activity.progressDialog.dismiss();
    // A cancel ends ffmpeg with a failure too; that one is not reported.
    if (!activity.cancelled) Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onComplete() {
    if (activity.progressDialog != null) activity.progressDialog.dismiss();
    if (activity.cancelled) {
      return;
    }
    // The new file is passed to broadcastScanFile, then the exit helper is asked to show, and an
    // event tells subscribers that the audio files changed.
    if (activity.outputFile != null) MediaUtils.broadcastScanFile(activity, activity.outputFile);
    activity.exitHelper.requestShow(true);
    EventBus.getDefault().post(new AudioFilesChangedEvent());
  }
}
