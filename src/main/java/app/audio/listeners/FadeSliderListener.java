/*
 * Keeps the fade screen in step with its range slider. Each change pauses playback, rewinds to 0
 * and shows the fade-in and fade-out lengths. It also stores both lengths on the activity and
 * passes them to the player controller.
 */
package app.audio.listeners;

import app.media.MediaUtils;
import app.ui.binding.AudioTrimBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public final class FadeSliderListener implements VideoSliceSeekBar.OnRangeChangeListener {
    public final FadeActivity activity;

    public FadeSliderListener(FadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(int left, int right) {
        FadeActivity act = activity;
        act.playerController.playbackController.pause();
        act.playerController.seekToPosition(0);

        ((AudioTrimBaseBinding) act.binding).tvStart.setText(MediaUtils.formatDuration(left));
        ((AudioTrimBaseBinding) act.binding).tvEnd.setText(MediaUtils.formatDuration(act.maxDuration - right));

        act.startProgress = left;
        // right is a position counted from the start, so the fade-out is what lies after it. For
        // example, maxDuration 200000 with right 170000 gives 30000. Left 0 with right at the end
        // gives 0 and 0, which FadeClickListener treats as nothing selected.
        act.endProgress = act.maxDuration - right;
        act.playerController.setFadeDurations(left, act.endProgress);
    }
}
