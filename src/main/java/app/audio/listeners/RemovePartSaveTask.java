/*
 * Runs on an io thread and performs the cut for RemovePartActivity. It binds a
 * RemovePartProgressListener holding the emitter to the shared AudioCommands. It then converts the
 * start, end and duration from milliseconds and calls cutAudio with the source path and an
 * outputDir/name.extension target. Exceptions are printed and sent to the emitter.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

import app.audio.model.AudioModel;
import app.ffmpeg.AudioCommands;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Passes the selected range and the total duration, all in whole seconds, to audioEditor.cutAudio.
 */
public final class RemovePartSaveTask implements ObservableOnSubscribe {
    public final RemovePartActivity activity;
    public final String fileName;

    public RemovePartSaveTask(RemovePartActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        RemovePartActivity activity = this.activity;
        String fileName = this.fileName;
        try {
            AudioCommands editor = activity.audioCommands;
            editor.listener = new RemovePartProgressListener(activity, it);
            // positions are kept in milliseconds, the editor takes seconds
            int startSeconds = activity.startProgress / 1000;
            // Integer division truncates: an end of 65,900 ms becomes 65 s, so a sub-second tail
            // is dropped.
            int endSeconds = activity.endProgress / 1000;
            AudioModel audioItem = activity.trackInfo;
            // With no trackInfo nothing runs, and the emitter gets neither a value nor an error.
            if (audioItem != null) {
                // duration is a long in milliseconds; dividing by 1000L before the int cast turns,
                // for example, 215,400 ms into 215.
                editor.cutAudio(audioItem.filePath, activity.outputDir.getAbsolutePath() + "/" + fileName + "." + activity.fileExtension, startSeconds, endSeconds, (int) (activity.trackInfo.duration / 1000L));
            }
        } catch (Exception e) {
            e.printStackTrace();
            it.onError(e);
        }
    }
}
