/*
 * Plays the device's media scanner for MediaScannerConnection.scanFile. Each path is looked up by
 * its _data in the media provider the test has registered, and the row's id is sent to the
 * callback as an audio content Uri, or null when no row matches. The callback is called at once,
 * in the order of paths.
 */
package testsupport;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media scanner as the app sees it (Robolectric's never answers): each scanned path
 * is answered with the content Uri of its row in the media provider (null without a row). A test
 * names it in {@code @Config(shadows = FakeMediaScanner.class)}.
 */
@Implements(MediaScannerConnection.class)
public class FakeMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = null;
            try (Cursor row = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{"_id"}, "_data=?", new String[]{path}, null)) {
                if (row != null && row.moveToFirst()) {
                    // With FakeMediaStore the Files Uri has no /video/ segment, so the audio table
                    // is searched. A path added as .mp4 has its row in the video table and is
                    // answered with null.
                    uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
                }
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
