/*
 * Handles the name confirmed in the tag editor's rename dialog. It builds the target file under
 * the public Music/BRIBEVAN folder. An empty name, or one whose file already exists, is rejected
 * with a toast. Otherwise it hides the keyboard, closes the rename dialog, shows a progress dialog
 * and schedules TagSaveRunnable one second later. A new ProgressDialog is made on each call and
 * receives a TagEditorCancelCallback at the end of every path.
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

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

import java.io.File;
import java.util.Objects;

public final class TagEditorNameListener implements RenameDialog.RenameCallback {
    public final TagEditorActivity activity;

    public TagEditorNameListener(TagEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNameChosen(String outputName) {
        TagEditorActivity act = activity;
        // Throws NullPointerException at once if the listener was built without an activity.
        Objects.requireNonNull(act);
        // The path is built before the name is checked, so an empty name still yields a file named
        // ".mp3"-style. For example, "song" with format "mp3" gives Music/BRIBEVAN/song.mp3,
        // since Java joins the child even with its leading slash.
        act.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "/BRIBEVAN/" + outputName + "." + act.fileExtension);
        // Created before validation, so act.progressDialog is replaced even when the name is
        // rejected.
        act.progressDialog = new ProgressDialog(act);

        if (TextUtils.isEmpty(outputName)) {
            Toast.makeText(act, act.getResources().getString(R.string.all_input_name), Toast.LENGTH_SHORT).show();
        } else if (!act.outputFile.exists()) {
            // getSystemService may return null, which the check below handles before the keyboard
            // is hidden via the content view's window token.
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(act.findViewById(android.R.id.content).getWindowToken(), 0);
            }
            act.renameDialog.dismiss();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. TagSaveRunnable runs 1000 ms later, after the progress dialog below is
            // already shown.
            new Handler().postDelayed(new TagSaveRunnable(act, outputName), 1000L);
            act.progressDialog.showWithOptions(false, false);
        } else {
            Toast.makeText(act, act.getResources().getString(R.string.name_exits), Toast.LENGTH_SHORT).show();
        }

        // Attached after showWithOptions, and also on the rejected paths where the dialog was
        // never shown.
        act.progressDialog.cancelCallback = new TagEditorCancelCallback(activity);
    }
}
