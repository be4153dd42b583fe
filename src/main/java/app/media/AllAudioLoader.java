/*
 * Queries the device's external audio collection and emits, through an RxJava Single, one
 * AudioModel for each row the media store marks as music. subscribe does the whole load
 * synchronously. On API 23 and above it first checks the storage-read permission, then runs a
 * MediaStore query sorted by title_key, maps each row into a new model, and makes one onSuccess
 * call. When the permission is missing, a toast is shown and an empty list is still emitted rather
 * than an error.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import app.audio.model.AudioModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the two collaborators given to the constructor. Both are read again on each subscribe
 * call, so one instance can be subscribed repeatedly.
 */
public final class AllAudioLoader implements SingleOnSubscribe {
    public final MediaUtils mediaUtils;
    public final Context context;

    public AllAudioLoader(MediaUtils mediaUtils, Context context) {
        this.mediaUtils = mediaUtils;
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        MediaUtils mediaUtils = this.mediaUtils;
        Context context = this.context;
        // Fails fast with a NullPointerException, before any query runs, when the loader was built
        // without a MediaUtils.
        Objects.requireNonNull(mediaUtils);
        ArrayList arrayList = new ArrayList();
        // Below API 23 permissions are granted at install, so the check is skipped and the query
        // runs directly. A result of -1 from checkSelfPermission leads to the toast branch
        // instead.
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1) {
            Toast.makeText(context, "Permission read_external_storage disable!", 0).show();
        } else {
            // Rows come back ordered by title_key. A null cursor skips the loop, and the list
            // stays empty.
            Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "track", "bookmark", "composer", "year", "is_music", "title", "artist", "album", "album_id", "_data", "date_added", "_display_name", "_size", "duration", "_display_name"}, null, null, "title_key");
            if (query != null) {
                while (query.moveToNext()) {
                    // Rows with is_music equal to 0 are skipped, so only entries the media store
                    // flags as music reach the list.
                    if (query.getInt(query.getColumnIndex("is_music")) != 0) {
                        query.getString(query.getColumnIndex("_id"));
                        String string2 = query.getString(query.getColumnIndex("title"));
                        query.getString(query.getColumnIndex("_display_name"));
                        String string3 = query.getString(query.getColumnIndex("artist"));
                        String string4 = query.getString(query.getColumnIndex("album"));
                        long j2 = query.getLong(query.getColumnIndex("album_id"));
                        long j3 = query.getLong(query.getColumnIndex("duration"));
                        String string5 = query.getString(query.getColumnIndex("_data"));
                        String string6 = query.getString(query.getColumnIndex("year"));
                        String string7 = query.getString(query.getColumnIndex("composer"));
                        String string8 = query.getString(query.getColumnIndex("bookmark"));
                        String string9 = query.getString(query.getColumnIndex("track"));
                        String string10 = query.getString(query.getColumnIndex("_size"));
                        // The cover URI is built from album_id alone. For example, album_id 42
                        // gives the albumart base URI followed by "/42". Nothing checks that art
                        // exists for that album.
                        Uri withAppendedId = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), j2);
                        String uri = withAppendedId == null ? "" : withAppendedId.toString();
                        AudioModel audioModel = new AudioModel();
                        audioModel.artist = string3;
                        audioModel.albumName = string4;
                        audioModel.imagePath = uri;
                        audioModel.duration = j3;
                        audioModel.filePath = string5;
                        audioModel.songName = string2;
                        audioModel.fileSize = string10;
                        audioModel.year = string6;
                        // The composer column is stored in the model's comment field.
                        audioModel.comment = string7;
                        audioModel.bookmark = string8;
                        audioModel.trackNumber = string9;
                        // songName and title both receive the title column.
                        audioModel.title = string2;
                        arrayList.add(audioModel);
                    }
                }
                query.close();
            }
        }
        // Nothing is passed to onSuccess when isDisposed() returns true.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(arrayList);
        }
    }
}
