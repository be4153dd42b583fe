/*
 * Confirmation dialog for deleting one audio item. Each time it is shown, a click on the title
 * text cancels and a click on the detail text confirms. Both handlers cast listener to
 * ConvertCallbackAdapter, so it must be set before either view is tapped.
 */
package app.audio.dialog;

import android.content.Context;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.ui.binding.SimpleTextBaseBinding;

public class DeleteDialog extends BaseDialog<Context, SimpleTextBaseBinding> {
    public DeleteListener listener;

    public interface DeleteListener {
    }

    @Override // app.base.BaseDialog
    public void onDismissed() {
    }

    public DeleteDialog(Context context) {
        super(context, R.layout.delete_dialog);
    }

    @Override // app.base.BaseDialog
    public void onShown() {
        ((SimpleTextBaseBinding) binding).titleText.setOnClickListener(new DeleteCancelClickListener(this));
        ((SimpleTextBaseBinding) binding).detailText.setOnClickListener(new DeleteConfirmClickListener(this));
    }
}
