/*
 * Starts the audio trim for VideoToAudioActivity when its Observable is subscribed. A
 * ConvertProgressListener wrapping the emitter is attached to audioCommands first, so progress and
 * completion from the trim reach the subscriber. Any exception is printed and sent to onError.
 */
package app.video.listener;

import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConvertEmitter implements ObservableOnSubscribe {

    public final VideoToAudioActivity me;

    public ConvertEmitter(
            VideoToAudioActivity videoToAudioActivity
    ) {
        me = videoToAudioActivity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        VideoToAudioActivity me = this.me;

        try {

            // Attached before trimAudio so the first progress report already has a receiver.
            me.audioCommands.listener = new ConvertProgressListener(
                    me,
                    emitter
            );

            // lastPosition is the selected length set by SeekListener, not the end: a range of
            // 2000 to 7000 ms passes 2.0 and 5.0. The output goes into the tempFile folder as
            // outputName.mp3.
            if ( !TextUtils.isEmpty(me.videoItem.path) ) {
                // Positions in ms become seconds with their fraction (2500 becomes 2.5). An empty
                // path converts nothing.
                me.audioCommands.trimAudio(
                        me.videoItem.path,
                        me.tempFile.getAbsolutePath() + "/" + me.outputName + ".mp3",
                        me.currentPosition / 1000.0,
                        me.lastPosition / 1000.0,
                        me.videoItem.duration / 1000.0
                );
            }

        } catch (Exception e) {
            e.printStackTrace();

            emitter.onError(e);
        }
    }

}
