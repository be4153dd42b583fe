package app.audio.listeners;

import android.os.Environment;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.model.AudioMetadata;

/**
 * Points outputDir at the BRIBEVAN music folder and starts the tag save task for the given file
 * name.
 */
public final class TagSaveRunnable implements Runnable {
    public final TagEditorActivity activity;
    public final String fileName;

    public TagSaveRunnable(TagEditorActivity tagEditorActivity, String str) {
        this.activity = tagEditorActivity;
        this.fileName = str;
    }

    @Override
    public final void run() {
        String audioPath;
        TagEditorActivity tagEditorActivity = this.activity;
        String str = this.fileName;
        // a cancel in the second before the save starts drops it
        if (tagEditorActivity.saveCancelled) {
            return;
        }
        audioPath = tagEditorActivity.tagInfo.filePath;
        AudioMetadata params = tagEditorActivity.tags;
        // The folder is assigned before the task is built from the activity.
        tagEditorActivity.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        TagSaveTask task = new TagSaveTask(tagEditorActivity, str, params, audioPath);
        // TagEditorTaskCallback subscribes to the task's result.
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TagEditorTaskCallback(tagEditorActivity));
    }
}
