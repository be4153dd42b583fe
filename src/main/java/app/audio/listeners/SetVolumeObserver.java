package app.audio.listeners;

import android.widget.Toast;

import app.audio.model.AudioModel;
import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.AudioFilesChangedEvent;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;

public class SetVolumeObserver implements Observer {

  public final SetVolumeActivity activity;
  public final AudioModel audio;

  public SetVolumeObserver(SetVolumeActivity activity, AudioModel audio) {
    this.activity = activity;
    this.audio = audio;
  }

  @Override
  public void onSubscribe(Disposable d) {
    activity.subscription = d;
  }

  @Override
  public void onNext(Object item) {
    IndexedValue doubleIndexedValue = (IndexedValue) item;
    if (activity.loadingDialog != null) {
      // The index is made double before dividing, so the percentage is not cut by integer
      // division. For example, index 30 of duration 120 gives 25.
      double percentageDouble = (double) doubleIndexedValue.index / audio.duration * 100.0;
      int percentageInt = (int) percentageDouble;
      activity.loadingDialog.showProgress(percentageInt, doubleIndexedValue.value);
    }
  }

  @Override
  public void onError(Throwable e) {
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
    // A cancel ends ffmpeg with a failure too; that one is not reported.
    if (!activity.cancelled) {
      Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onComplete() {
    // The dialog dismissal and the output rescan run before the cancelled check, so they happen
    // even when the rest is skipped.
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
    if (activity.outputFile != null) {
      MediaUtils.broadcastScanFile(activity, activity.outputFile);
    }
    SetVolumeActivity activity = this.activity;
    if (activity.cancelled) {
      return;
    }
    // Only when not processing is the helper marked finished and an AudioFilesChangedEvent posted.
    activity.exitHelper.requestShow(true);
    EventBus.getDefault().post(new AudioFilesChangedEvent());
  }
}
