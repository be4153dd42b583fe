/*
 * Keyboard action handler for the name field that lets the done key confirm the name the same way
 * the save button does.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Objects;

public final class RenameEditorListener implements TextView.OnEditorActionListener {

    public final RenameDialog dialog;

    public RenameEditorListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        RenameDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            dialog.confirm();
            // Returning true consumes the action; any other action returns false and gets the
            // default handling.
            return true;
        }
        return false;
    }
}
