/*
 * Handles the name typed into the rename dialog on the compress screen. It builds the output file,
 * and rejects an empty name or one whose file already exists with a toast. Otherwise it closes the
 * keyboard and dialog, shows a progress dialog and starts the compress run a second later through
 * CompressLauncher. It writes outputFile, helper and the helper's cancel callback on the activity,
 * which the rest of the compress flow reads.
 */
package app.audio.listeners;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.media.MediaUtils;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;

import java.io.File;

public final class CompressNameCallback implements RenameDialog.RenameCallback {

    public final CompressActivity activity;

    @Override
    public final void onNameChosen(String name) {
        CompressActivity compressActivity = this.activity;
        // The target is Music/BRIBEVAN/<name>.<ext>, keeping the source file's extension. It is
        // built before the name is checked.
        compressActivity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + name + "." + MediaUtils.getExtension(compressActivity.audio.filePath));
        // A fresh ProgressDialog replaces helper on every call, even when the name is then
        // rejected and the dialog is never shown.
        compressActivity.helper = new ProgressDialog(compressActivity);
        if (!TextUtils.isEmpty(name)) {
            if (!compressActivity.outputFile.exists()) {
                InputMethodManager imm = (InputMethodManager) compressActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The content view's window token lets the keyboard close for the whole
                    // window, whichever field holds focus.
                    imm.hideSoftInputFromWindow(compressActivity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                compressActivity.renameDialog.dismiss();
                // CompressLauncher runs on this thread's looper after 1000 ms. The progress dialog
                // below is shown at once, so it is visible during that wait.
                new Handler().postDelayed(new CompressLauncher(compressActivity, name), 1000);
                compressActivity.helper.showWithOptions(false, false);
            } else {
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(compressActivity, compressActivity.getResources().getString(R.string.name_exits), 0).show();
            }
        } else {
            Toast.makeText(compressActivity, compressActivity.getResources().getString(R.string.all_input_name), 0).show();
        }
        // Attached on all three paths, so helper always carries a cancel callback, even when it
        // was never shown.
        compressActivity.helper.cancelCallback = new CompressCancelCallback(compressActivity);
    }

    public CompressNameCallback(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }
}
