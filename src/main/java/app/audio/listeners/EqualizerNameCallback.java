/*
 * Handles the name typed into the rename dialog when saving an equalized track. It builds the
 * target file in the BRIBEVAN folder under the public Music directory and shows a toast for an
 * empty name or a file that already exists. Otherwise it hides the keyboard, closes the dialog,
 * shows a progress dialog and schedules EqualizerSaveRunnable one second later. The output file,
 * the progress dialog and its cancel callback are written onto the activity, where the later save
 * steps read them.
 */
package app.audio.listeners;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;

import java.io.File;

public final class EqualizerNameCallback implements RenameDialog.RenameCallback {
    public final EqualizerActivity activity;

    public EqualizerNameCallback(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNameChosen(String fileName) {
        EqualizerActivity activity = this.activity;
        // The path is built before the name check, so an empty name yields BRIBEVAN/.ext, which
        // is rejected below.
        activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + fileName + "." + activity.outputExtension);
        // A new progress dialog is made on every call, even for a rejected name, so the cancel
        // callback set at the end always has a dialog to attach to.
        activity.progressDialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(fileName)) {
            // Example: with outputExtension mp3, the name song is rejected if BRIBEVAN/song.mp3 is
            // already on disk.
            if (!activity.outputFile.exists()) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View view = activity.findViewById(android.R.id.content);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                activity.renameDialog.dismiss();
                // The save starts one second later on a Handler bound to the calling thread's
                // looper, after the dialog below has been shown.
                new Handler().postDelayed(new EqualizerSaveRunnable(activity, fileName), 1000);
                activity.progressDialog.showWithOptions(false, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), Toast.LENGTH_SHORT).show();
        }
        // Set on every path, including rejected names, so the newest dialog always carries an
        // EqualizerCancelCallback.
        activity.progressDialog.cancelCallback = new EqualizerCancelCallback(activity);
    }
}
