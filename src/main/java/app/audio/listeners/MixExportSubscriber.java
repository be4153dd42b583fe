package app.audio.listeners;

import android.util.Log;

import app.audio.model.IndexedValue;
import app.media.MediaUtils;
import app.util.ItemSpec;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

public class MixExportSubscriber implements g.a.h_2 {
    public final MixActivity activity;

    public MixExportSubscriber(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(g.a.o.b d) {
        // Kept on the activity so code there can reach this subscription.
        activity.disposable = d;
    }

    @Override
    public void h(Object data) {
        IndexedValue value = (IndexedValue) data;
        if (activity.dialog != null) {
            // Percentage of activity.maxDuration: index 45000 of 90000 gives 50.
            int progress = (int) ((double) value.index / activity.maxDuration * 100.0);
            activity.dialog.showProgress(progress, value.value);
        }
    }

    @Override
    public void c(Throwable throwable) {}

    @Override
    public void a() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (activity.mixedFile != null) {
            Log.e(activity.tag, "onCompletes sfsfsfs: " + activity.mixedFile);
            MediaUtils.broadcastScanFile(activity, activity.mixedFile);
        }
        // When renaming is set, completion stops after dismissing the dialog and scanning the
        // file.
        if (activity.renaming) {
            return;
        }
        activity.playerController.onMixCompleted();
        n.a.a.c_2.b().d(new ItemSpec(1));
    }
}
