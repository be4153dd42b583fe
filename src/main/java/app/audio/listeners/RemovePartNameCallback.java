/*
 * Receives the name chosen for the cut audio. It sets outputFile in BRIBEVAN under the public
 * Music directory and shows a long toast for an empty name or an existing file. Otherwise it hides
 * the keyboard, closes the dialog, points outputDir at BRIBEVAN and subscribes RemovePartSaveTask
 * on the io scheduler, with RemovePartSubscriber observing on the main thread. The loading dialog
 * is created and given its cancel callback on every call.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the chosen name and, if no such file exists, saves the cut audio into BRIBEVAN.
 */
public final class RemovePartNameCallback implements  RenameDialog.RenameCallback {
    public final RemovePartActivity activity;

    public RemovePartNameCallback(RemovePartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNameChosen(String fileName) {
        RemovePartActivity activity = this.activity;

        // Built before the checks so the existence test can use it; an empty name gives a path
        // ending in /.extension, which the empty check rejects anyway.
        activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + fileName + "." + activity.fileExtension);

        activity.loadingDialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(fileName)) {
            if (!activity.outputFile.exists()) {
                MediaUtils.hideKeyboard(activity);
                activity.dialog.dismiss();
                // The int start position is copied now and handed to the subscriber, so later
                // changes to startProgress do not reach it.
                long startPosition = activity.startProgress;



                // When trackInfo is null no task is created, yet the loading dialog below is shown
                // either way.
                if (activity.trackInfo != null) {
                    // outputDir must be set before the task runs, since RemovePartSaveTask builds
                    // its target path from it.
                    activity.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
                    Observable.create(new RemovePartSaveTask(activity, fileName))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RemovePartSubscriber(activity, startPosition));
                }

                activity.loadingDialog.showWithOptions(false, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_LONG).show();
        }
        // Set on every path, so the dialog made on this call always carries a
        // RemovePartCancelCallback.
        activity.loadingDialog.cancelCallback = new RemovePartCancelCallback(activity);
    }
}
