package app.audio.listeners;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.ItemSpec;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

/**
 * Drives the tag editor's progress dialog and finishes the screen once the save completes.
 */
public class TagEditorTaskCallback implements g.a.h_2 {

    public final TagEditorActivity activity;

    @Override
    public void a() {
        if (this.activity.coverRequest != null) {
            this.activity.coverRequest.dismiss();
        }
        if (this.activity.sourceFile != null) {
            MediaUtils.broadcastScanFile(this.activity, this.activity.sourceFile);
        }
        // TagEditorSaveFinishedCallback sets saveRequested. After a cancel, the screen is
        // therefore not finished and ItemSpec(1) is not posted.
        if (!this.activity.saveRequested) {
            this.activity.exitHelper.onFinish();
            n.a.a.c_2.b().d(new ItemSpec(1));
        }
    }

    @Override
    public void b(g.a.o.b disposable) {
        this.activity.disposable = disposable;
    }

    @Override
    public void h(Object result) {
        IndexedValue indexedValue = (IndexedValue) result;
        if (this.activity.coverRequest != null) {
            // The percent is taken of trackDuration, e.g. index 45 of 90 shows 50.
            this.activity.coverRequest.showProgress((int) ((((double) indexedValue.index) / this.activity.trackDuration) * 100.0d), indexedValue.value);
        }
    }

    @Override
    public void c(Throwable th) {
    }

    public TagEditorTaskCallback(TagEditorActivity tagEditorActivity) {
        this.activity = tagEditorActivity;
    }
}
