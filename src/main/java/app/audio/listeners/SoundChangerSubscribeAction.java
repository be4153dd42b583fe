package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

import java.util.Objects;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SoundChangerSubscribeAction implements ObservableOnSubscribe {

  public final SoundChangerActivity activity;

  public final String path;

  public final String name;

  public SoundChangerSubscribeAction(SoundChangerActivity activity, String path, String name) {
    this.activity = activity;
    this.path = path;
    this.name = name;
  }

  @Override
  public final void subscribe(ObservableEmitter t)  {
      SoundChangerActivity activity = this.activity;
      String path = this.path;
      String name = this.name;
      Objects.requireNonNull(activity);
      try {
        // The listener is installed before extractAudio starts, so progress from this run reaches
        // t. A failure thrown synchronously is logged and handed to onError on t, not rethrown.
        activity.audioCommands.listener = new SoundChangerProgressListener(activity, t);
        activity.audioCommands.extractAudio(path, name);
      } catch (Exception e){
        e.printStackTrace();
        t.onError(e);
      }
  }

}
