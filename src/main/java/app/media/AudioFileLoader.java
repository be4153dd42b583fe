/*
 * Looks up the media-store audio rows whose _data path equals the given path and emits them as
 * AudioModel objects through an RxJava Single. Each row's byte size is turned into readable text
 * by MediaUtils.formatFileSize. The display name, duration, artist and path are copied unchanged.
 * An unknown path yields an empty list, while any exception goes to onError instead.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.audio.model.AudioModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;

public final class AudioFileLoader implements SingleOnSubscribe {
    public final Context context;
    public final String path;

    public AudioFileLoader(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Context context = this.context;
        String str = this.path;
        ArrayList arrayList = new ArrayList();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] strArr = {str};
            // The path is bound as a selection argument to "_data=?", so it is matched exactly and
            // needs no escaping. Rows are sorted by title.
            Cursor query = contentResolver.query(uri, new String[]{"_id", "_display_name", "_size", "_data", "artist", "duration", "album_id"}, "_data=?", strArr, "title ASC");
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    query.getColumnIndex("_id");
                    String string = query.getString(query.getColumnIndex("_display_name"));
                    long j2 = query.getLong(query.getColumnIndex("_size"));
                    query.getLong(query.getColumnIndex("album_id"));
                    long j4 = query.getLong(query.getColumnIndex("duration"));
                    String string2 = query.getString(query.getColumnIndex("_data"));
                    String string3 = query.getString(query.getColumnIndex("artist"));
                    // For example, 3,500,000 bytes become "3.3 MB", because the value is divided
                    // by 1024 twice and kept to one decimal.
                    String formatFileSize = MediaUtils.formatFileSize(j2);
                    AudioModel audioModel = new AudioModel();
                    audioModel.songName = string;
                    audioModel.fileSize = formatFileSize;
                    audioModel.duration = j4;
                    audioModel.artist = string3;
                    audioModel.filePath = string2;
                    arrayList.add(audioModel);
                }
            }
            // Any exception, including one thrown by the query itself, is passed to the emitter's
            // onError instead of the list.
            if (query != null) query.close();
            // Reached with an empty list when the cursor was null or had no rows.
            emitter.onSuccess(arrayList);
        } catch (Exception e2) {
            emitter.onError(e2);
            e2.printStackTrace();
        }
    }
}
