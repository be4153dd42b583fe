/*
 * Loads every video in the external media store, newest modification first, and emits them as
 * VideoInfo objects through an RxJava Single. Each row with a positive duration becomes one entry
 * holding its title, folder, path, duration and a thumbnail path, and the folder is logged. A row
 * whose numeric text fails to parse is skipped. A null cursor leads to onError instead of a list,
 * and nothing is emitted once the observer has disposed.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.video.model.VideoInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class VideoLoader implements SingleOnSubscribe {
    public final Context context;

    public VideoLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Context context = this.context;
        ArrayList arrayList = new ArrayList();
        Cursor query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "_size", "duration", "width", "height", "date_modified", "artist", "date_added", "mini_thumb_magic"}, null, null, "date_modified DESC");
        if (query != null) {
            // If the cursor is empty, an empty list is still passed to onSuccess, unless isDisposed() returns true.
            if (!query.moveToFirst()) {
                query.close();
                if (emitter.isDisposed()) {
                    return;
                }
            } else {
                // A do/while loop is used because moveToFirst has already placed the cursor on the
                // first row.
                do {
                    try {
                        long j2 = query.getLong(query.getColumnIndex("duration"));
                        // Rows with a duration of 0 or less are left out of the list.
                        if (j2 > 0) {
                            int columnIndex = query.getColumnIndex("_display_name");
                            int columnIndex2 = query.getColumnIndex("width");
                            int columnIndex3 = query.getColumnIndex("width");
                            int columnIndex4 = query.getColumnIndex("duration");
                            int columnIndex5 = query.getColumnIndex("artist");
                            int columnIndex6 = query.getColumnIndex("_data");
                            int columnIndex7 = query.getColumnIndex("_data");
                            int columnIndex8 = query.getColumnIndex("date_modified");
                            String string = query.getString(columnIndex);
                            String string2 = query.getString(columnIndex2);
                            String string3 = query.getString(columnIndex3);
                            String string4 = query.getString(columnIndex4);
                            query.getString(columnIndex5);
                            String string6 = query.getString(columnIndex6);
                            String string7 = query.getString(columnIndex7);
                            String string8 = query.getString(columnIndex8);
                            VideoInfo videoInfo = new VideoInfo();
                            Uri parse = Uri.parse(string7);
                            // The parent directory of the stored path becomes the folder. For
                            // example, "/storage/emulated/0/Movies/clip.mp4" gives
                            // "/storage/emulated/0/Movies". A path with no parent gives null.
                            String str = parse.getPath() != null ? new File(parse.getPath()).getParent() : null;
                            StringBuilder sb = new StringBuilder();
                            sb.append("getAllVideoMedia: ");
                            sb.append(str);
                            Log.e("TAG", sb.toString());
                            videoInfo.folder = str;
                            videoInfo.title = string;
                            if (string2 != null) {
                                // Non-numeric width text makes parseInt throw, which sends the row
                                // to the catch below and drops it.
                                Integer.parseInt(string2);
                            }
                            if (string3 != null) {
                                Integer.parseInt(string3);
                            }
                            // The thumbnail path is the video file's own path.
                            videoInfo.thumbnailPath = string6;
                            videoInfo.title = string;
                            if (string4 != null) {
                                videoInfo.duration = Long.parseLong(string4);
                            }
                            // Long.parseLong throws NumberFormatException for null or non-numeric
                            // text, so a row with a missing date_modified is dropped as well.
                            Long.parseLong(string8);
                            videoInfo.path = string7;
                            arrayList.add(videoInfo);
                        }
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                    }
                } while (query.moveToNext());
                query.close();
                if (emitter.isDisposed()) {
                    return;
                }
            }
            emitter.onSuccess(arrayList);
        } else {
            // A null cursor is reported as a generic error with the message "error".
            Exception exception = new Exception("error");
            emitter.onError(exception);
        }
    }
}
