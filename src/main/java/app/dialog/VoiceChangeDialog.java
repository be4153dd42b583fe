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
        // The stop button dismisses the dialog and, one second later, stops the running work.
        binding.btStop.setOnClickListener(new VoiceChangeClickListener(this));
    }

    @Override
    public void onDismissed() {

    }
}
