/*
 * Click handler that stops the running FFmpeg work first and then reports the cancellation through
 * the cancelCallback of the progress dialog it was built with.
 */
package app.dialog;

import android.view.View;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.Objects;

public final class ProgressCancelListener implements View.OnClickListener {

    public final ProgressDialog dialog;

    public ProgressCancelListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        FFmpeg.cancel();
        dialog.cancelCallback.onCancel();
    }
}
