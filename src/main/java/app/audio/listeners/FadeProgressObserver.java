package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.ItemSpec;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import g.a.h_2;

public class FadeProgressObserver implements h_2 {

  public final FadeActivity activity;

  public FadeProgressObserver(FadeActivity fadeActivity) {
    this.activity = fadeActivity;
  }

  @Override public void b(g.a.o.b disposable) {
    activity.subscription = disposable;
  }

  @Override
  public void h(Object it) {
    IndexedValue indexedValue = (IndexedValue) it;
    if (activity.disposable != null) {
      int progress = (int) ((double) indexedValue.index / activity.audioModel.duration * 100.0);
      activity.disposable.showProgress(progress, indexedValue.value);
    }
  }

  @Override
  public void c(Throwable throwable) {
  }

  @Override
  public void a() {
    if (activity.disposable != null) activity.disposable.dismiss();
    if (activity.isFadeApplied) {
      return;
    }
    if (activity.outputFile != null) MediaUtils.broadcastScanFile(activity, activity.outputFile);
    activity.exitHelper.onSaveCompleted(true);
    n.a.a.c_2.b().d(new ItemSpec(1));
  }
}
