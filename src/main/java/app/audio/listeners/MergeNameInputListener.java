/*
 * Checks the name chosen for a merged file and, if it passes, starts the merge. The name must be
 * non-empty, Music/BRIBEVAN/<name>.mp3 must not already exist, and pathList must hold at least one
 * entry; each failed check shows a toast instead. On success the keyboard and rename dialog close,
 * MergeSubscriber runs on the io scheduler, MergeProgressObserver receives its events on the main
 * thread, and the progress dialog is shown.
 */
package app.audio.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dialog.ProgressDialog;
import app.dialog.RenameDialog.RenameCallback;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class MergeNameInputListener implements RenameCallback {

  public final MergeActivity activity;

  public MergeNameInputListener(MergeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNameChosen(String name) {
    MergeActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // outputFile and a new progressDialog are set before validation, so they are replaced even when
    // the name is rejected.
    activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN/" + name + ".mp3");
    activity.progressDialog = new ProgressDialog(activity);
    if (!TextUtils.isEmpty(name)) {
      if (!activity.outputFile.exists()) {
        // The input method service may be unavailable, hence the null check before hiding the
        // keyboard from the content view's window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        if (imm != null) {
          imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
        }

        activity.renameDialog.dismiss();
        activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        List<String> list = activity.pathList;
        if (list != null && list.size() > 0) {
          MergeSubscriber subscriber = new MergeSubscriber(activity, name);
          Observable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MergeProgressObserver(activity));
          activity.progressDialog.showWithOptions(false, false);
        } else {
          Toast.makeText(activity, activity.getResources().getString(R.string.is_empty), 1).show();
        }
      } else {
        Toast.makeText(activity, activity.getResources().getString(R.string.name_exits), 1).show();
      }
    } else {
      Toast.makeText(activity, activity.getResources().getString(R.string.all_input_name), 1).show();
    }

    // This runs on every path, including rejected names, so the newly created dialog always gets a
    // MergeCancelCallback.
    activity.progressDialog.cancelCallback = new MergeCancelCallback(activity);
  }

}
