package app.audio.listeners;

import app.media.MediaUtils;
import app.ui.binding.AudioTrimBaseBinding;
import app.audio.player.PlayerPresenter;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public final class RemovePartSeekListener implements VideoSliceSeekBar.OnRangeChangeListener {
    public final RemovePartActivity activity;

    public RemovePartSeekListener(RemovePartActivity removePartActivity) {
        this.activity = removePartActivity;
    }

    @Override
    public final void onRangeChanged(int start, int end) {
        RemovePartActivity activity = this.activity;
        activity.player.audioPlayer.pause();
        activity.player.seekTo(0);
        ((AudioTrimBaseBinding) activity.binding).tvStartTime.setText(MediaUtils.formatDuration(start));
        ((AudioTrimBaseBinding) activity.binding).tvEndTime.setText(MediaUtils.formatDuration(end));
        activity.startMs = start;
        activity.endMs = end;
        // Length that remains once the selected part is cut out
        int remaining = activity.durationMs - end + start;
        activity.player.setDuration(remaining);
        PlayerPresenter player = activity.player;
        player.skipRange = true;
        player.skipStart = activity.startMs;
        player.skipEnd = activity.endMs;
    }
}
