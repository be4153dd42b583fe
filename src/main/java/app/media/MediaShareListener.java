/*
 * After the media scanner finishes with a file, opens a share chooser that sends the scanned
 * content URI as an audio stream, using the app name as subject and chooser title.
 * MediaUtils.scanMediaFile installs it as the scan callback.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public final class MediaShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaShareListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Context context = this.context;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("audio/*");
        intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
        // The uri is the one the scanner reports for the file, and it is null when the scan
        // failed.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(524288);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
    }
}
