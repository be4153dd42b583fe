package app.audio.listeners;

import app.audio.model.IndexedValue;

import app.ffmpeg.FfmpegCallback;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import g.a.f_2;

public class FadeProcessListener implements FfmpegCallback {
  public final f_2 emitter;

  public FadeProcessListener(FadeActivity fadeActivity, f_2 emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess() {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).a();
    }
  }

  @Override
  public void onProgress(int index, double progress) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).c(new IndexedValue(index, progress));
    }
  }

  @Override
  public void onFailure(Exception e) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).b(e);
    }
  }

  @Override
  public void onDuration(int duration) {
    if (!((g.a.q.e.b.b.a) emitter).g()) {
      ((g.a.q.e.b.b.a) emitter).c(new IndexedValue(0, 0.0));
    }
  }
}
