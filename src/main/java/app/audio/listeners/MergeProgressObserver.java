package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.ItemSpec;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import g.a.h_2;

public class MergeProgressObserver implements h_2 {
  public final MergeActivity activity;

  public MergeProgressObserver(MergeActivity mergeActivity) {
    this.activity = mergeActivity;
  }

  @Override public void b(g.a.o.b disposable) {
    activity.disposable = disposable;
  }

  @Override
  public void h(Object it) {
    IndexedValue indexedValue = (IndexedValue) it;
    int frame = indexedValue.index;
    double percent = ((double) frame / (double) activity.totalDuration) * 100.00;
    if (activity.outputSink != null) activity.outputSink.showProgress((int) percent, indexedValue.value);
  }

  @Override
  public void c(Throwable e) {
  }

  @Override
  public void a() {
    if (activity.outputSink != null) activity.outputSink.dismiss();
    if (activity.outputFile != null) MediaUtils.broadcastScanFile(activity, activity.outputFile);
    if (activity.isReordered) {
      return;
    }
    activity.exitHelper.onMergeCompleted();
    n.a.a.c_2.b().d(new ItemSpec(1));
  }
}
