/*
 * Runs on an io thread to save the edited tags to outputDir/name.extension for TagEditorActivity.
 * It binds a TagEditorProgressListener holding the emitter to the activity's audioEditor and fills
 * in the title when the title field is empty. It then calls addMetadata or addCover with the
 * source, the target path and the tags. Exceptions are printed and passed to the emitter.
 */
package app.audio.listeners;

import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

import app.model.AudioMetadata;
import app.ui.binding.TagEditorBaseBinding;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class TagSaveTask implements ObservableOnSubscribe {
    public final TagEditorActivity activity;
    public final String fileName;
    /**
     * Tag values to write; the title inside may be overwritten here.
     */
    public final AudioMetadata tags;
    /**
     * Passed as the first argument of both addMetadata and addCover.
     */
    public final String songTitle;
    public TagSaveTask(TagEditorActivity activity, String fileName, AudioMetadata tags, String songTitle) {
        this.activity = activity;
        this.fileName = fileName;
        this.tags = tags;
        this.songTitle = songTitle;
    }
    @Override
    public final void subscribe(ObservableEmitter it) {
        TagEditorActivity activity = this.activity;
        String fileName = this.fileName;
        AudioMetadata tags = this.tags;
        String songTitle = this.songTitle;
        try {
            // Attached before either editor call so their progress reaches this emitter.
            activity.audioEditor.listener = new TagEditorProgressListener(activity, it);
            // an empty title field falls back to the output file name
            if (TextUtils.equals(((TagEditorBaseBinding) activity.binding).etTitle.getText(), "")) {
                // This changes the caller's AudioMetadata object itself, so anyone else holding
                // tags also sees the file name as the title.
                tags.title = fileName;
            }
            // Whether addMetadata or addCover runs depends only on tags.coverPath being null; both get
            // the same title, path and tags.
            if (tags.coverPath == null) {
                activity.audioEditor.addMetadata(songTitle, activity.outputDir.getAbsolutePath() + "/" + fileName + "." + activity.fileExtension, tags);
            } else {
                activity.audioEditor.addCover(songTitle, activity.outputDir.getAbsolutePath() + "/" + fileName + "." + activity.fileExtension, tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
            it.onError(e);
        }
    }
}
