/*
 * Opens the conversion screen for a tapped video. The adapter's listener must be an
 * AdapterListenerImpl, which supplies the VideoActivity used to hide the keyboard and to start
 * VideoToAudioActivity with the video under the "msg_extra_video_convert" extra.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;
import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import app.video.listener.AdapterListenerImpl;
import app.video.model.VideoInfo;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter me;
    public final VideoInfo videoInfo;

    @Override
    public final void onClick(
            View view
    ) {
        VideoAdapter me = this.me;
        VideoInfo videoInfo = this.videoInfo;

        AdapterListenerImpl adapterListener = (AdapterListenerImpl) me.listener;
        VideoActivity activity = adapterListener.activity;

        activity.hideKeyboard();

        Intent intent = new Intent(activity, VideoToAudioActivity.class);
        // VideoInfo is Serializable, so the whole object travels in the intent.
        intent.putExtra("msg_extra_video_convert", videoInfo);
        activity.startActivity(intent);
    }

    public VideoClickListener (
            VideoAdapter me,
            VideoInfo videoInfo
    ) {
        this.me = me;
        this.videoInfo = videoInfo;
    }
}
