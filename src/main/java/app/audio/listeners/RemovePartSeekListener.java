/*
 * Reacts to a range change on the remove-part slider. It pauses and rewinds playback, shows the
 * new bounds, stores them on the activity and sets the player to trim that range.
 */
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
        activity.playerController.playbackController.pause();
        // Playback goes back to zero so the preview starts over with the new range.
        activity.playerController.seekToPosition(0);
        ((AudioTrimBaseBinding) activity.binding).tvStart.setText(MediaUtils.formatDuration(start));
        ((AudioTrimBaseBinding) activity.binding).tvEnd.setText(MediaUtils.formatDuration(end));
        activity.startProgress = start;
        activity.endProgress = end;
        // Length that remains once the selected part is cut out
        int remaining = activity.maxProgress - end + start;
        // E.g. maxProgress 60000, start 10000 and end 25000 leave 45000 as the total duration.
        activity.playerController.setTotalDuration(remaining);
        PlayerPresenter player = activity.playerController;
        // The player gets the range as trimStart and trimEnd with trimEnabled on; the activity
        // fields were just set, so both hold the same values.
        player.trimEnabled = true;
        player.trimStart = activity.startProgress;
        player.trimEnd = activity.endProgress;
    }
}
