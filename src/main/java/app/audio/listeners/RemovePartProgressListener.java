package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.ffmpeg.FfmpegCallback;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

/**
 * 剪切音频的回调
 */
public class RemovePartProgressListener implements FfmpegCallback {

  /**
   * Every callback forwards to this emitter only while its g() returns false; events arriving
   * after that are dropped.
   */
  public final g.a.f_2 emitter;

  /**
   * The activity argument is not kept; only the emitter is stored.
   */
  public RemovePartProgressListener(RemovePartActivity activity, g.a.f_2 emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess() {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).a();
    }
  }

  @Override
  public void onProgress(int progress, double seconds) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).c(new IndexedValue(progress, seconds));
    }
  }

  @Override
  public void onFailure(Exception e) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).b(e);
    }
  }

  /**
   * The duration event is sent as a zero progress value (0, 0.0), not as the duration itself.
   */
  @Override
  public void onDuration(int duration) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).c(new IndexedValue(0, 0.0));
    }
  }
}
