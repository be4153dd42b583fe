/*
 * Registers an audio file with the MediaStore and makes it the default ringtone, notification or
 * alarm sound. setAsRingtone picks a MIME type from the file suffix and fills ContentValues with
 * the path, title, size, artist, duration and the three type flags. It then deletes any row for
 * the same path, inserts a new row and passes the returned URI to RingtoneManager. Outcomes are
 * reported with toasts on the context given to the constructor.
 */
package app.audio.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import java.io.File;

public class RingtoneSaver {

    public final Context context;

    public RingtoneSaver(Context context) {
        this.context = context;
    }


    // type: 1 = ringtone, 2 = notification, 3 = alarm
    public void setAsRingtone(File file, int type) {

        // Past this check, any exception is printed and shown as save_failed; the rest is skipped.
        if (context == null) {
            return;
        }

        try {
            // length returns 0 for a missing file instead of throwing, so a bad path is not caught
            // at this point.
            long fileSize = file.length();
            String filePath = file.getAbsolutePath();
            String mimeType = "audio/mpeg";
            // Only the suffix is checked: .m4a maps to audio/mp4a-latm, .wav to audio/wav, and
            // anything else, e.g. song.ogg, stays audio/mpeg.
            if (filePath.endsWith(".m4a")) {
                mimeType = "audio/mp4a-latm";
            } else if (filePath.endsWith(".wav")) {
                mimeType = "audio/wav";
            }

            // Appending an empty string turns the CharSequence into a String; the app name is
            // stored as the artist.
            String artist = context.getResources().getText(R.string.app_name) + "";
            final ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            values.put(MediaStore.MediaColumns.SIZE, fileSize);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // release runs in finally, so the retriever is freed even when reading fails; a
            // missing duration makes parseLong throw, and the outer catch shows save_failed.
            try {
                mmr.setDataSource(filePath);
                values.put(MediaStore.Audio.Media.DURATION, Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } finally {
                mmr.release();
            }
            // The type becomes three flags with at most one true; a type outside 1 to 3 sets all
            // three false, and the switch below then does nothing and shows no toast.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type == 1);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == 2);
            values.put(MediaStore.Audio.Media.IS_ALARM, type == 3);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath);
            // A null content URI ends the method with no toast.
            if (uri == null) return;
            // Any existing row for this path is deleted first, so the insert does not add a second
            // entry for the same file.
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
            Uri newUri = context.getContentResolver().insert(uri, values);
            // A null insert result becomes an exception, so the catch below shows save_failed.
            if (newUri == null) throw new IllegalStateException("insert failed: " + filePath);
            switch (type) {
                case 1:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    // Only the ringtone case rescans the file; the callback only logs the scanned
                    // URI.
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.e("Halvor", "onScanCompleted: " + uri);
                        }
                    });
                    Toast.makeText(context, R.string.save_success_message, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(context, R.string.all_successfully, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(context, R.string.all_successfully, Toast.LENGTH_SHORT).show();
                    // On Samsung devices the alarm case also opens the system picker for alarm
                    // sounds, with a Default entry that points at the default alarm URI.
                    if (TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "samsung")) {
                        Intent ringPickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                        ringPickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
                        ringPickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                        ringPickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                        context.startActivity(ringPickerIntent);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
