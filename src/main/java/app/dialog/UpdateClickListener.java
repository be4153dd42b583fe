/*
 * Update-button handler that closes the dialog and then opens the store page for this app's own
 * package name through MediaUtils.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.media.MediaUtils;

public final class UpdateClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Context context = dialog.context;
        MediaUtils.openMarketPage(context, context.getPackageName());
    }
}
