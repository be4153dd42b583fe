/*
 * Progress dialog whose title also acts as a cancel control. Once the dialog is shown, tapping the
 * title stops FFmpeg and fires cancelCallback. showProgress refreshes the bar and the two text
 * lines from the current percent and speed.
 */
package app.dialog;

import android.content.Context;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.ui.binding.BaseProgressDialogBinding;

public class ProgressDialog extends BaseDialog<Context, BaseProgressDialogBinding> {

    public Context context3;

    /**
     * The owner must set this before the title can be tapped; it is called right after
     * FFmpeg.cancel().
     */
    public CancelCallback cancelCallback;

    public ProgressDialog(Context context) {
        super(context, R.layout.dialog_progress);

        context3 = context;
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onShown() {
        binding.tvDialogTitle.setOnClickListener(new ProgressCancelListener(this));
    }

    public void showProgress(int progress, double speed) {
        binding.convertProgressBar.setProgress(progress);
        binding.tvMessage.setText(context3.getString(R.string.progress_text, progress));
        binding.progressInfor.setText(context3.getString(R.string.progress_speed, speed));
    }

    public interface CancelCallback {

        void onCancel();

    }
}
