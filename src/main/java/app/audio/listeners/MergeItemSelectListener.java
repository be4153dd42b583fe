package app.audio.listeners;

import app.audio.list.AudioListAdapter;
import app.audio.model.AudioModel;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import java.util.Objects;

public final class MergeItemSelectListener implements AudioListAdapter.ItemClickHandler {

  public final MergeActivity activity;

  public MergeItemSelectListener(MergeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AudioModel audio, int position, int mode) {
    MergeActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // Only a click in mode 2 does anything. The player's list is first replaced from the
    // adapter, then position is passed on.
    if (mode == 2) {
      activity.audioItems = activity.mergeAdapter.getItems();
      activity.audioPlayer.loadAudios(activity.audioItems);
      activity.audioPlayer.playbackController.playAt(position);
    }
  }
}
