/*
 * Handles the convert button of a ConvertDialog. It reads the typed name, then checks the chosen
 * format, the name and the target path, and either shows a toast or starts a background
 * conversion. The dialog's listener must be a ConvertDialogListener, which supplies the activity,
 * the model and a folder path. Before a conversion starts, the progress dialog is shown and the
 * convert dialog dismissed. AudioConvertTask then runs on the io scheduler and delivers results to
 * AudioSaveSubscriber on the main thread.
 */
package app.audio.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import app.ads.InterstitialAdHelper;
import app.audio.listeners.AudioConvertCancelCallback;
import app.audio.listeners.AudioConvertTask;
import app.audio.listeners.AudioSaveSubscriber;
import app.audio.listeners.ConvertDialogListener;
import app.audio.listeners.ResultOpenListener;
import app.audio.model.AudioModel;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;
import app.ui.binding.BaseFormatDialogBinding;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class ConvertClickListener implements View.OnClickListener {
    public final ConvertDialog dialog;

    public ConvertClickListener(ConvertDialog convertDialog) {
        this.dialog = convertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConvertDialog convertDialog = this.dialog;
        MediaUtils.hideSoftInput(((BaseFormatDialogBinding) convertDialog.binding).etName, convertDialog.context);
        String obj = ((BaseFormatDialogBinding) convertDialog.binding).etName.getText().toString();
        // The typed name is saved on the dialog even when the click ends in a toast.
        convertDialog.fileName = obj;
        String str = convertDialog.format;
        // format stays null until the spinner reports a selection; until then the click only hides
        // the keyboard.
        if (str != null) {
            ConvertDialogListener convertListener = (ConvertDialogListener) convertDialog.listener;
            AudioActivity audioActivity = convertListener.activity;
            AudioModel audioModel = convertListener.model;
            String str2 = convertListener.filePath;
            audioActivity.hideKeyboard();
            audioActivity.cancelled = false;
            // Refuses a format equal to the source's own extension: for source "a.mp3" and format
            // "mp3", the "exist" toast appears.
            if (!audioModel.filePath.endsWith("." + str)) {
                // For name "song" and format "wav", the target is "<musicDir>/song.wav". The path
                // is built before the empty-name check, but it is only used when the name is
                // non-empty.
                String str3 = audioActivity.musicDir.getAbsolutePath() + "/" + obj + "." + str;
                if (!TextUtils.isEmpty(obj)) {
                    audioActivity.dialogHelper = new ProgressDialog(audioActivity);
                    StringBuilder sb = new StringBuilder();
                    sb.append(str2);
                    sb.append("/");
                    sb.append(obj);
                    // The duplicate check looks at the output path. An existing file shows a toast
                    // and starts no conversion.
                    if (!new File(str3).exists()) {
                        audioActivity.hideKeyboard();
                        audioActivity.dialogHelper.showWithOptions(false, false);
                        // The convert dialog is dismissed before the conversion starts. The ad
                        // helper then replaces the controller, and its listener opens the result.
                        audioActivity.convertDialog.dismiss();
                        audioActivity.adHelper = new InterstitialAdHelper(audioActivity, new ResultOpenListener(audioActivity));
                        Observable.create(new AudioConvertTask(audioActivity, audioModel, str3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioSaveSubscriber(audioActivity, audioModel, str3));
                    } else {
                        Toast.makeText(audioActivity, audioActivity.getResources().getText(R.string.name_exits), 0).show();
                    }
                    // Attached after either branch, so the progress dialog created above always
                    // carries a cancel callback for this target path.
                    audioActivity.dialogHelper.cancelCallback = new AudioConvertCancelCallback(audioActivity, str3);
                    return;
                }
                Toast.makeText(audioActivity, audioActivity.getResources().getText(R.string.all_input_name), 1).show();
                return;
            }
            Toast.makeText(audioActivity, audioActivity.getResources().getString(R.string.exist), 1).show();
        }
    }
}
