/*
 * Receives merge encoding events on the main thread and drives MergeActivity's progress dialog. It
 * stores the subscription on the activity and, once done, publishes the output.
 */
package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class MergeProgressObserver implements Observer {
  public final MergeActivity activity;

  public MergeProgressObserver(MergeActivity mergeActivity) {
    this.activity = mergeActivity;
  }

  @Override public void onSubscribe(Disposable disposable) {
    // The activity keeps this Disposable for the running merge.
    activity.disposable = disposable;
  }

  @Override
  public void onNext(Object it) {
    IndexedValue indexedValue = (IndexedValue) it;
    int frame = indexedValue.index;
    // The percentage is index over totalDuration times 100, e.g. 45000 of 180000 gives 25.
    double percent = ((double) frame / (double) activity.totalDuration) * 100.00;
    if (activity.progressDialog != null) activity.progressDialog.showProgress((int) percent, indexedValue.value);
  }

  @Override
  public void onError(Throwable e) {
    if (activity.progressDialog != null) activity.progressDialog.dismiss();
    // A cancel ends ffmpeg with a failure too; that one is not reported.
    if (!activity.isReordered) Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onComplete() {
    if (activity.progressDialog != null) activity.progressDialog.dismiss();
    // Unlike the fade observer, the output file is passed to broadcastScanFile before the
    // isReordered check, so it is scanned on both paths.
    if (activity.outputFile != null) MediaUtils.broadcastScanFile(activity, activity.outputFile);
    if (activity.isReordered) {
      return;
    }
    // Only when isReordered is false is the exit helper asked to show and the files-changed event
    // posted.
    activity.exitHelper.requestShow(true);
    EventBus.getDefault().post(new AudioFilesChangedEvent());
  }
}
