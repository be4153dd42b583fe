/*
 * Lists the audio files that sit directly in one fixed subfolder of the public Music directory and
 * emits them as AudioModel objects through an RxJava Single. The folder is selected by two LIKE
 * patterns on the _data column. Each row then gets its file name and a size read from disk. It
 * also gets an album-art URI or a cover bitmap from MediaUtils.loadEmbeddedArt bounded by 90×90.
 * On any exception the cursor is closed and the error goes to onError.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.audio.model.AudioModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class LocalAudioLoader implements SingleOnSubscribe {
    public final Context context;

    public LocalAudioLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Context context = this.context;
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
            sb.append("/BRIBEVAN");
            // sb2 is the absolute path of the folder, and both LIKE patterns are built from it.
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append("%");
            sb3.append(sb2);
            sb3.append("%");
            StringBuilder sb4 = new StringBuilder();
            sb4.append("%");
            sb4.append(sb2);
            sb4.append("/%/%");
            // The null projection returns every column, which covers the later reads of
            // date_modified and album_id. The first pattern keeps paths that contain the folder.
            // The second drops any path with at least two more separators after it. So
            // "<folder>/a.mp3" is kept, while "<folder>/sub/a.mp3" matches "/%/%" and is excluded.
            query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data LIKE ? AND _data NOT LIKE ? ", new String[]{sb3.toString(), sb4.toString()}, null);
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    query.getLong(query.getColumnIndex("_size"));
                    long j3 = query.getLong(query.getColumnIndex("album_id"));
                    long j4 = query.getLong(query.getColumnIndex("duration"));
                    String string = query.getString(query.getColumnIndex("_data"));
                    String string2 = query.getString(query.getColumnIndex("artist"));
                    query.getLong(query.getColumnIndex("date_modified"));
                    String uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), j3).toString();
                    // Decoding is bounded to roughly 90×90 so that each list entry holds a small
                    // bitmap.
                    Bitmap loadEmbeddedArt = MediaUtils.loadEmbeddedArt(string, 90, 90);
                    if (loadEmbeddedArt != null) {
                        // When a bitmap was obtained, imagePath is cleared so the model's cover
                        // comes from coverBitmap. Otherwise the album-art URI stays.
                        uri = null;
                    }
                    // The name and size come from the file on disk, not from the cursor.
                    // File.length returns 0 for a missing file, which formatFileSize renders as
                    // "0".
                    File file = new File(string);
                    String name = file.getName();
                    String formatFileSize = MediaUtils.formatFileSize(file.length());
                    AudioModel audioModel = new AudioModel();
                    audioModel.songName = name;
                    audioModel.fileSize = formatFileSize;
                    audioModel.duration = j4;
                    audioModel.artist = string2;
                    audioModel.filePath = string;
                    audioModel.imagePath = uri;
                    audioModel.coverBitmap = loadEmbeddedArt;
                    arrayList.add(audioModel);
                }
            }
            if (query != null) query.close();
            emitter.onSuccess(arrayList);
        } catch (Exception e2) {
            // The cursor may already be open when the exception occurs, so it is closed here as
            // well before the error is reported.
            if (query != null) query.close();
            emitter.onError(e2);
            e2.printStackTrace();
        }
    }
}
