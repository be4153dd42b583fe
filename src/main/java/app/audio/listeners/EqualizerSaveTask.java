/*
 * Runs on an io thread once subscribed and performs the equalizer save through the activity's
 * AudioCommands. It attaches an EqualizerProgressListener that holds the emitter, then calls
 * applyEqualizer with the source path, the output path and the band list. Any exception is printed
 * and passed on to the emitter as an error.
 */
package app.audio.listeners;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.ffmpeg.AudioCommands;

public final class EqualizerSaveTask implements ObservableOnSubscribe {
    public final EqualizerActivity activity;
    public final String title;
    public final String fileName;

    /**
     * Raw list of band values, handed unchanged to applyEqualizer.
     */
    public final List segments;

    public EqualizerSaveTask(EqualizerActivity activity, String title, String fileName, List segments) {
        this.activity = activity;
        this.title = title;
        this.fileName = fileName;
        this.segments = segments;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        EqualizerActivity activity = this.activity;
        String title = this.title;
        String fileName = this.fileName;
        List segments = this.segments;
        try {
            // editor is the activity's shared AudioCommands, so setting its listener replaces
            // whatever listener an earlier task left there.
            AudioCommands editor = activity.audioCommands;
            // The progress listener, bound to it, is attached before applyEqualizer is called.
            editor.listener = new EqualizerProgressListener(activity, it);
            // The output path is tempFile, a slash, fileName, a dot and outputExtension, e.g.
            // BRIBEVAN/song.mp3.
            editor.applyEqualizer(title, activity.tempFile.getAbsolutePath() + "/" + fileName + "." + activity.outputExtension, segments);
        } catch (Exception e) {
            e.printStackTrace();
            // Routing the exception to onError lets the subscriber on the main thread handle the
            // failure.
            it.onError(e);
        }
    }
}
