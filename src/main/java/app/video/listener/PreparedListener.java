/*
 * Sets up playback once the video for trimming is prepared. A video smaller than its parent view
 * is scaled up. The range seek bar is hooked to SeekListener and spans the whole duration, and the
 * media controller is attached. Playback then starts from the left end of the range.
 */
package app.video.listener;

import android.media.MediaPlayer;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import app.ui.binding.VideoTrimBaseBinding;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoToAudioActivity me;

    @Override
    public final void onPrepared(
            MediaPlayer mediaPlayer
    ) {
        VideoToAudioActivity activity = me;

        float videoHeight = mediaPlayer.getVideoHeight();
        float videoWidth = mediaPlayer.getVideoWidth();

        float videoMainWidth = activity.binding.viewParentVideo.getWidth();
        float videoMainHeight = activity.binding.viewParentVideo.getHeight();

        // Scales only when the video is smaller than the parent in both width and height;
        // otherwise the player's scaling mode is set instead.
        if (videoWidth < videoMainWidth && videoHeight < videoMainHeight) {
            // Scale a smaller video up to the parent, keeping its aspect ratio
            float scaleX = (videoWidth > videoHeight
                    ? videoMainWidth
                    : videoMainHeight * videoWidth / videoHeight) / videoWidth;
            // Example: a 320x240 video in a 1080x1920 parent gives scaleX 1080/320 = 3.375 and
            // scaleY (1080*240/320)/240 = 3.375, so the shape is kept.
            activity.binding.video.setScaleX(scaleX);

            float scaleY = (videoHeight > videoWidth
                    ? videoMainHeight
                    : videoMainWidth * videoHeight / videoWidth) / videoHeight;
            activity.binding.video.setScaleY(scaleY);
        } else {
            mediaPlayer.setVideoScalingMode(1);
        }

        activity.binding
                .seekBar.setSeekBarChangeListener(new SeekListener(activity));
        activity.binding.seekBar.setMaxValue(mediaPlayer.getDuration());

        activity.binding.seekBar.setLeftProgress(0);

        activity.binding.seekBar.setRightProgress(mediaPlayer.getDuration());

        // Integer division of 500000 by the duration in ms: 100000 ms gives 5, and any duration
        // over 500000 ms gives 0.
        activity.binding.seekBar.setProgressMinDiff(500000 / mediaPlayer.getDuration());

        activity.mediaController.setAnchorView(
                activity.binding.viewParentVideo
        );

        activity.mediaController.setMediaPlayer(
                activity.binding.video
        );

        VideoTrimBaseBinding binding;

        binding = activity.binding;

        // Left progress was just set to 0, so playback starts at the beginning.
        binding.video.seekTo(binding.seekBar.getLeftProgress());
        activity.binding.video.start();
    }

    public PreparedListener(
            VideoToAudioActivity videoToAudioActivity
    ) {
        me = videoToAudioActivity;
    }
}
