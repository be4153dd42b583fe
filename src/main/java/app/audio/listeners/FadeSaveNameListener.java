/*
 * Handles the name from the fade screen's rename dialog. A non-empty, unused name closes that
 * dialog, pauses playback and starts the fade encode, with progress shown in a new dialog;
 * otherwise only a toast appears.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class FadeSaveNameListener implements RenameDialog.RenameCallback {
    public final FadeActivity activity;

    public FadeSaveNameListener(FadeActivity fadeActivity) {
        this.activity = fadeActivity;
    }

    @Override
    public final void onNameChosen(String str) {
        FadeActivity activity = this.activity;
        // The target file is built before the name is checked, e.g. name mix with extension mp3
        // gives mix.mp3 in the app's folder under the public Music directory.
        activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "/BRIBEVAN/" + str + "." + activity.extension);
        // A new progress dialog is made on every call, even for rejected names, so the cancel
        // callback set at the end always has a dialog.
        activity.progressDialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(str)) {
            if (!activity.outputFile.exists()) {
                MediaUtils.hideKeyboard(activity);
                activity.renameDialog.dismiss();
                activity.playerController.playbackController.pause();
                if (activity.trackInfo != null) {
                    // outputDir must be set before subscribing, since the encode body reads it.
                    activity.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            "/BRIBEVAN");
                    FadeEncodeSubscriber subscriber = new FadeEncodeSubscriber(activity, str);
                    // Encoding runs on an io thread; observer callbacks run on the main thread,
                    // where they update dialogs and show toasts.
                    Observable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FadeProgressObserver(activity));
                }
                activity.progressDialog.showWithOptions(false, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.cancelCallback = new FadeCancelCallback(activity);
    }
}
