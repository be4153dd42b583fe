/*
 * Update prompt whose header shows the new version code. Its button, wired up in onShown, leads to
 * the app's store page.
 */
package app.dialog;

import android.content.Context;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.ui.binding.UpdateBaseBinding;

import java.util.Locale;

public class UpdateDialog extends BaseDialog<Context, UpdateBaseBinding> {
    public UpdateDialog(Context context, long newVersionCode) {
        super(context, R.layout.dialog_update);

        // Formats the code with a v prefix, e.g. 42 becomes "v42".
        binding.tvHeaderTitle.setText(String.format(Locale.getDefault(), "v%d", newVersionCode));
    }

    @Override
    public void onShown() {
        binding.btnUpdate.setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public void onDismissed() {

    }
}
