package app.dialog;

import android.content.Context;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.ui.binding.ProgressStopBaseBinding;

public class VoiceChangeDialog extends BaseDialog<Context, ProgressStopBaseBinding> {

    public VoiceChangeDialog(Context context) {
        super(context, R.layout.dialog_voice_change);
    }

    @Override
    public void onShown() {
        // The stop button dismisses the dialog and schedules NullThrowRunnable one second later.
        binding.stopButton.setOnClickListener(new VoiceChangeClickListener(this));
    }

    @Override
    public void onDismissed() {

    }
}
