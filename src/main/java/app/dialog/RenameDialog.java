/*
 * Name-entry dialog used both for creating a folder and for renaming. mode picks the prefilled
 * text and the hint, and a non-empty initialName replaces the title. onShown wires up save, the
 * keyboard's done action and cancel. Save and done both go through confirm, which trims the name
 * and rejects an empty one before passing it to callback.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.media.MediaUtils;
import app.ui.binding.EditNameBaseBinding;

public class RenameDialog extends BaseDialog<Context, EditNameBaseBinding> {

    public Context context4;

    /**
     * Any value other than "rename" keeps the new-folder text and hint.
     */
    public String mode = "create_new_folder";

    public String newName;

    public String initialName;

    public RenameCallback callback;

    public RenameDialog(Context context4) {
        super(context4, R.layout.dialog_rename);
        this.context4 = context4;
    }

    @Override
    public void onShown() {

        // The title changes only for a non-empty initialName; otherwise the layout's title stays.
        if(!TextUtils.isEmpty(this.initialName)){
            binding.tvTitle.setText(this.initialName);
        }

        if(!TextUtils.isEmpty(null)){
            binding.tvCancel.setText(null);
        }

        String message = this.context4.getString(R.string.bookmark_new_folder);
        String hintText = this.context4.getString(R.string.bookmark_hint_new_folder);

        // In rename mode the field starts with newName, so newName should be set before the dialog
        // is shown; a null newName leaves the field empty.
        if ("rename".equals(this.mode)) {
            message = this.newName;
            hintText = this.context4.getString(R.string.bookmark_hint_new_name);
        }

        binding.edName.setText(message);
        binding.edName.setHint(hintText);

        if (!TextUtils.isEmpty(message)) {
            // Moves the cursor after the prefilled text, e.g. to index 8 for "song_one".
            binding.edName.setSelection(message.length());
        }

        binding.edName.setOnEditorActionListener(new RenameEditorListener(this));
        binding.tvCancel.setOnClickListener(new RenameDismissListener(this));
        binding.tvSave.setOnClickListener(new RenameConfirmListener(this));

    }

    @Override
    public void onDismissed() {
        MediaUtils.hideKeyboard(context4);
    }

    public final void confirm(){
        // Surrounding spaces are dropped, so "  " counts as empty and shows the error. confirm
        // never dismisses the dialog itself, so the callback has to do that.
        String newName = binding.edName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            binding.edName.setError(this.context4.getString(R.string.all_message_name_empty));
            return;
        }
        MediaUtils.hideSoftInput(binding.edName, this.context4);
        if (this.callback != null) {
            this.callback.onNameChosen(newName);
        }
    }

    public interface RenameCallback {

        void onNameChosen(String name);

    }
}
