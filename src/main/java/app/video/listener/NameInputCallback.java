/*
 * Handles the name typed in the rename dialog. An empty name, or a name whose MP3 already exists
 * in the output folder, gets a toast. Otherwise the keyboard and rename dialog are closed and the
 * output path is rebuilt and checked again. A ConvertEmitter is then subscribed on the io thread
 * with a ConvertObserver on the main thread while a progress dialog shows. A ConvertCallback is
 * attached to whichever progress dialog is current at the end, so cancelling can remove the
 * partial file.
 */
package app.video.listener;

import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoToAudioActivity;

import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.video.model.VideoInfo;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the chosen name, then converts to an MP3 under Music/BRIBEVAN while a progress dialog
 * shows.
 */
public final class NameInputCallback implements RenameDialog.RenameCallback {
    public final VideoToAudioActivity me;

    @Override
    public final void onNameChosen(String name) {
        VideoToAudioActivity activity = me;

        // Created first, so the cancel callback set at the end has a dialog even when the name is
        // rejected.
        activity.pendingDialog = new ProgressDialog(activity);

        Resources resources;

        // Used only to check for a clash. For example, "song" gives Music/BRIBEVAN/song.mp3.
        activity.outputFile = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MUSIC
                ),
                "/BRIBEVAN/" +
                        name + ".mp3"
        );

        // An empty name stops here with a toast, and no conversion starts.
        if (TextUtils.isEmpty(name)) {
            resources = activity.getResources();
            String message = resources.getString(R.string.all_input_name);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

        } else if (activity.outputFile.exists()) {
            resources = activity.getResources();
            String message = resources.getString(R.string.name_exits);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } else {
            // "input_method" is the input method service name; the content view's window token
            // identifies the window whose keyboard is hidden.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    "input_method"
            );
            if (imm != null) {
                imm.hideSoftInputFromWindow(
                        activity.findViewById(android.R.id.content).getWindowToken(), 0
                );
            }

            // Dismissed only for an accepted name, so after a rejected one the rename dialog stays
            // open for another try.
            BaseDialog renameDialog = activity.renameDialog;
            if (renameDialog != null) {
                renameDialog.dismiss();
            }

            // Convert
            activity.tempFile = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MUSIC
                    ),
                    "/BRIBEVAN"
            );

            // From here the path is rebuilt from activity.outputName, now the chosen name, and
            // checked again for empty or existing.
            activity.outputName = name;
            // tempFile, set just above, is the folder ConvertEmitter writes into, so its output
            // path matches outputFile.
            VideoInfo item = activity.videoItem;

            // Without a video item or a path no conversion starts, though showWithOptions below
            // still runs.
            if (item != null && item.path != null) {
                if (activity.outputName != null) {
                    activity.outputFile = new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_MUSIC
                            ),
                            "/BRIBEVAN/" +
                                    activity.outputName + ".mp3"
                    );
                    // Replaces the dialog from the start, so show, showWithOptions and the cancel
                    // callback all act on this one.
                    activity.pendingDialog = new ProgressDialog(activity);
                    if (!TextUtils.isEmpty(activity.outputName)) {
                        if (!activity.outputFile.exists()) {

                            // The conversion runs on the io scheduler; ConvertObserver gets its
                            // events on the main thread.
                            Observable.create(new ConvertEmitter(activity))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ConvertObserver(activity));

                            activity.pendingDialog.show();
                        } else {
                            resources = activity.getResources();
                            String message = resources.getString(R.string.name_exits);
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        resources = activity.getResources();
                        String message = resources.getString(R.string.all_input_name);
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    resources = activity.getResources();
                    String message = resources.getString(R.string.is_empty);
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }

            activity.pendingDialog.showWithOptions(false, false);
        }

        // Set last, on whichever dialog is current at this point.
        activity.pendingDialog.cancelCallback = new ConvertCallback(activity);
    }

    public NameInputCallback(
            VideoToAudioActivity videoToAudioActivity
    ) {
        me = videoToAudioActivity;
    }
}
