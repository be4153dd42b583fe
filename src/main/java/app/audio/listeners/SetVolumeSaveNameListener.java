/*
 * Handles the name from the set-volume screen's rename dialog. A non-empty, unused name closes the
 * dialog, pauses playback and starts the volume encode on an io thread, observed on the main
 * thread by a SetVolumeObserver. An empty or taken name only shows a toast.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import app.audio.model.AudioModel;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class SetVolumeSaveNameListener implements RenameDialog.RenameCallback {
    public final SetVolumeActivity activity;

    public SetVolumeSaveNameListener(SetVolumeActivity setVolumeActivity) {
        this.activity = setVolumeActivity;
    }

    @Override
    public final void onNameChosen(String str) {
        SetVolumeActivity activity = this.activity;
        // The target file is made before the name is checked, e.g. name loud with format mp3 gives
        // loud.mp3 in the app's folder under the public Music directory; whether it exists decides
        // if the name is taken.
        activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "/BRIBEVAN/" + str + "." + activity.outputFormat);
        // The loading dialog is created on every call so the cancel callback at the end always has
        // one to attach to.
        activity.loadingDialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(str)) {
            if (!activity.outputFile.exists()) {
                MediaUtils.hideKeyboard(activity);
                activity.dialog.dismiss();
                activity.playerController.playbackController.pause();
                AudioModel audioModel = activity.trackInfo;
                if (audioModel != null) {
                    // outputDir is set before subscribing because the encode body builds the
                    // output path from it.
                    activity.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            "/BRIBEVAN");
                    SetVolumeEncodeSubscriber subscriber = new SetVolumeEncodeSubscriber(activity, audioModel, str);
                    Observable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetVolumeObserver(activity, audioModel));
                }
                activity.loadingDialog.showWithOptions(false, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_LONG).show();
        }
        activity.loadingDialog.cancelCallback = new SetVolumeCancelCallback(activity);
    }
}
