/*
 * Closes the given ConvertDialog when its cancel view is clicked, leaving the entered name and
 * chosen format untouched.
 */
package app.audio.dialog;

import android.view.View;

public final class ConvertCancelClickListener implements View.OnClickListener {
    public final ConvertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public ConvertCancelClickListener(ConvertDialog convertDialog) {
        this.dialog = convertDialog;
    }
}
