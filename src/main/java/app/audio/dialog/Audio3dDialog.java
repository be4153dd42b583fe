/*
 * Collects an output name and a seek-bar level for a 3D audio export, then starts that export in
 * the background. The constructor wires the convert and cancel views to onClick. onShown prefills
 * the name and copies the seek-bar value into a label. On convert, the listener supplies the
 * activity and model, and the activity's cancelled flag, progress dialog and ad helper are reset.
 * An AudioPulsatorEncodeSubscriber then runs on the io scheduler, and AudioExportSubscriber
 * receives its results on the main thread. An empty name or an existing target file only shows a
 * toast.
 */
package app.audio.dialog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads.InterstitialAdHelper;
import app.audio.listeners.AudioPulsatorEncodeSubscriber;
import app.audio.listeners.AudioExportSubscriber;
import app.audio.listeners.Audio3dCancelCallback;
import app.audio.listeners.Audio3dDialogListener;
import app.audio.listeners.ResultOpenListener;
import app.audio.model.AudioModel;
import app.base.BaseDialog;
import app.dialog.ProgressDialog;
import app.media.MediaUtils;
import app.ui.binding.BaseSeekBarDialogBinding;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class Audio3dDialog extends BaseDialog<Context, BaseSeekBarDialogBinding> implements View.OnClickListener {
    /**
     * Must be an Audio3dDialogListener, because onClick casts it to read the activity and model.
     * The constructor does not set it, so it has to be assigned before convert is tapped.
     */
    public Audio3dListener listener;
    /**
     * Starts as the source name given to the constructor. It is overwritten with the edited text
     * when convert is tapped.
     */
    public String name;

    /**
     * Has no methods. onClick casts the listener to Audio3dDialogListener, so any other
     * implementation fails with a ClassCastException.
     */
    public interface Audio3dListener {
    }

    @Override // app.base.BaseDialog
    public void onDismissed() {
    }

    public Audio3dDialog(Context context, String name2) {
        super(context, R.layout.dialog_audio_3d);
        name = name2;
        this.binding.tvConvert.setOnClickListener(this);
        // The cancel view is found by id rather than through a binding field. Both views route to
        // onClick, which tells them apart by id.
        this.binding.getRoot().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override // app.base.BaseDialog
    public void onShown() {
        // For a source named "song" the field starts as "song_Audio_3D".
        final String defaultName = name + "_Audio_3D";
        this.binding.etName.setText(defaultName);
        this.binding.rgSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
                // Shows the seek-bar value as an integer. getProgress reads the same value again
                // when converting.
                Audio3dDialog.this.binding.tvProgress.setText(String.valueOf(progress));
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_convert) {
            name = binding.etName.getText().toString();
            // The seek-bar level is passed unchanged to the encode task as its integer argument.
            int progress = binding.rgSeekbar.getProgress();
            String fileName = name;
            Audio3dDialogListener selectionListener = (Audio3dDialogListener) listener;
            AudioActivity audioActivity = selectionListener.activity;
            AudioModel audioModel = selectionListener.model;
            audioActivity.hideKeyboard();
            // Reset to false on every convert attempt, including attempts that end in a toast.
            audioActivity.cancelled = false;
            Toast toast;
            if (!TextUtils.isEmpty(fileName)) {
                // The progress dialog is replaced before the target is checked on disk. A run that
                // ends in the duplicate toast still leaves a fresh, unshown dialog with the cancel
                // callback attached.
                audioActivity.dialogHelper = new ProgressDialog(audioActivity);
                // Target is Music/BRIBEVAN/<name>.<source extension>; for example, name "mix"
                // from "a.mp3" gives ".../BRIBEVAN/mix.mp3".
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        "/BRIBEVAN/" + fileName + "." + MediaUtils.getExtension(audioModel.filePath));
                audioActivity.dialogHelper.cancelCallback = new Audio3dCancelCallback(audioActivity, file);
                if (!file.exists()) {
                    audioActivity.hideKeyboard();
                    audioActivity.dialogHelper.showWithOptions(false, false);
                    // The 3D dialog is dismissed before the task starts. The ad helper then
                    // replaces the player controller, and its listener opens the result.
                    audioActivity.audio3dDialog.dismiss();
                    audioActivity.adHelper = new InterstitialAdHelper(audioActivity, new ResultOpenListener(audioActivity));
                    String extension = MediaUtils.getExtension(audioModel.filePath);
                    AudioPulsatorEncodeSubscriber convertTask = new AudioPulsatorEncodeSubscriber(audioActivity, progress, audioModel, fileName, extension);
                    // Work runs on the io scheduler, and AudioExportSubscriber gets its events on
                    // the main thread, where UI updates are allowed.
                    Observable.create(convertTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioExportSubscriber(audioActivity, audioModel, fileName, extension));
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT; the empty-name toast below uses 1, which is
                // LENGTH_LONG.
                toast = Toast.makeText(audioActivity, audioActivity.getResources().getText(R.string.name_exits), 0);
            } else {
                toast = Toast.makeText(audioActivity, audioActivity.getResources().getText(R.string.all_input_name), 1);
            }
            toast.show();
        }
    }
}
