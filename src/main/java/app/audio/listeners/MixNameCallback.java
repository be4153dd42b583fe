/*
 * Handles the name typed into the rename dialog on the mix screen. It builds the target mp3 file,
 * and rejects an empty name or one whose file already exists with a toast. Otherwise it closes the
 * keyboard and dialog and starts the mix through MixEmitter on an io thread. Results go to
 * MixExportSubscriber on the main thread while a progress dialog shows. It writes mixedFile,
 * dialog, outputDir and the dialog's cancel callback on the activity.
 */
package app.audio.listeners;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MixActivity;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class MixNameCallback implements RenameDialog.RenameCallback {

    public final MixActivity activity;

    @Override
    public final void onNameChosen(String name) {
        MixActivity mixActivity = this.activity;
        // The mix is always written as Music/BRIBEVAN/<name>.mp3, whatever the input formats are.
        mixActivity.mixedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + name + ".mp3");
        // A new ProgressDialog replaces dialog on every call, including rejected names, where it
        // is never shown.
        mixActivity.dialog = new ProgressDialog(mixActivity);
        if (!TextUtils.isEmpty(name)) {
            // If a file with that name already exists, the user is sent back to pick another name.
            if (!mixActivity.mixedFile.exists()) {
                InputMethodManager imm = (InputMethodManager) mixActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mixActivity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                mixActivity.renameDialog.dismiss();
                // outputDir is set only after the name passes both checks; it is the folder that
                // holds mixedFile.
                mixActivity.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
                // Start the mix task and observe its progress
                Observable.create(new MixEmitter(mixActivity, name)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MixExportSubscriber(mixActivity));
                // subscribe returns at once because the work runs on Schedulers.io(), so the
                // dialog appears while mixing is under way.
                mixActivity.dialog.showWithOptions(false, false);
            } else {
                // Toast duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(mixActivity, mixActivity.getResources().getString(R.string.name_exits), 1).show();
            }
        } else {
            Toast.makeText(mixActivity, mixActivity.getResources().getString(R.string.all_input_name), 1).show();
        }
        // Set on every path, so dialog always has a cancel callback, even when the name was
        // rejected.
        mixActivity.dialog.cancelCallback = new MixDialogCallback(mixActivity);
    }

    public MixNameCallback(MixActivity mixActivity) {
        this.activity = mixActivity;
    }
}
