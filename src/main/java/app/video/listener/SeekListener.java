/*
 * Follows the trim range on the seek bar. It updates the start and end labels, stores the range on
 * the activity and seeks the video to the new start.
 */
package app.video.listener;

import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;
import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

public final class SeekListener implements VideoSliceSeekBar.OnRangeChangeListener {

    public final VideoToAudioActivity me;

    @Override
    public final void onRangeChanged(int i, int i2) {
        VideoToAudioActivity activity = me;

        int startTime = i;
        int endTime = i2;

        activity.binding.leftPointer.setText(
                VideoToAudioActivity.formatTime(startTime, true)
        );

        activity.binding.rightPointer.setText(
                VideoToAudioActivity.formatTime(endTime, true)
        );

        activity.currentPosition = startTime;
        activity.endPosition = endTime;
        // The length, not the end; ConvertEmitter passes it to trimAudio. A range of 2000 to 7000
        // ms gives 5000.
        activity.lastPosition = endTime - startTime;


        activity.binding.video.seekTo(startTime);
    }

    public SeekListener(
            VideoToAudioActivity videoToAudioActivity
    ) {
        me = videoToAudioActivity;
    }
}
