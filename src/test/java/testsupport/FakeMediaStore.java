/*
 * Keeps audio and video rows in two in-memory SQLite tables with the same columns and answers the
 * app's content queries against them. Every Uri goes to one table by whether its path contains
 * /video/, and a numeric last segment narrows the selection to that row. register creates a new
 * store under the media authority, and add inserts a row for a real file, measured with ffprobe
 * through Jobs. An update that sets _display_name first renames the file on disk, and call answers
 * write and delete requests with a PendingIntent that carries the method and the clip data.
 */
package testsupport;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The device's media provider as the app's loaders see it: audio and video rows in an in-memory
 * database, answering the app's own selections. A test registers it and adds rows for the files it
 * made.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by both tables. is_music defaults to 1, so rows from add, which never set it, count
     * as music.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
            + " title_key TEXT, artist TEXT, album TEXT, album_id INTEGER, duration INTEGER, _size INTEGER,"
            + " year TEXT, composer TEXT, bookmark TEXT, track TEXT, is_music INTEGER DEFAULT 1, is_pending INTEGER,"
            + " mime_type TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER,"
            + " date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER, mini_thumb_magic INTEGER";

    private SQLiteDatabase db;

    /** Registers a fresh store as the "media" authority. */
    public static FakeMediaStore register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(FakeMediaStore.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        // create(null) opens a database that lives only in memory, so each registered store starts
        // empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    /** Adds a row for a file made by the test, with its real duration. */
    public long add(File file) throws Exception {
        String name = file.getName();
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        // The name must contain a dot, or lastIndexOf gives -1 and substring throws. For example,
        // tone.wav gives the title tone.
        row.put("title", name.substring(0, name.lastIndexOf('.')));
        row.put("title_key", name.toLowerCase());
        row.put("artist", "Tester");
        row.put("album", file.getParentFile().getName());
        // ffprobe's seconds become rounded milliseconds, e.g. 5.0 s is stored as 5000.
        row.put("duration", Math.round(Jobs.seconds(file) * 1000));
        row.put("_size", file.length());
        // lastModified is in milliseconds and the stored dates are in seconds.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        // Only .mp4 files go to the video table, with a fixed 320x240 size; every other extension
        // is stored as audio.
        boolean video = name.endsWith(".mp4");
        if (video) {
            row.put("width", 320);
            row.put("height", 240);
        }
        // Returns the new _id, or -1 when the insert fails.
        return db.insert(video ? "video" : "audio", null, row);
    }

    private static String table(Uri uri) {
        return uri.getPath().contains("/video/") ? "video" : "audio";
    }

    private static String where(Uri uri, String selection) {
        try {
            // parseId reads the last path segment. For .../audio/media/7 the clause becomes _id=7
            // AND (selection). A last segment such as media throws NumberFormatException, and the
            // selection is then used as is; -1 means the Uri has no segment.
            long id = ContentUris.parseId(uri);
            return id < 0 ? selection : "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return selection;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new id is appended to the Uri that was asked, e.g. .../audio/media with id 4 gives
        // .../audio/media/4.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Runs before the update, so a successful rename puts the new _data into the same values
        // that are written.
        rename(uri, selection, args, values);
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A new display name moves the row's file to it, as the device's provider does. */
    private void rename(Uri uri, String selection, String[] args, ContentValues values) {
        String name = values.getAsString("_display_name");
        if (name == null) {
            return;
        }
        // Only the first matching row's file is moved, even when the selection matches several
        // rows.
        try (Cursor row = db.query(table(uri), new String[]{"_data"}, where(uri, selection), args, null, null, null)) {
            if (row.moveToFirst()) {
                File file = new File(row.getString(0));
                File target = new File(file.getParentFile(), name);
                // When renameTo fails, _data keeps the old path while _display_name is still
                // written.
                if (file.renameTo(target)) {
                    values.put("_data", target.getPath());
                }
            }
        }
    }

    /**
     * MediaStore.createWriteRequest / createDeleteRequest: the PendingIntent of the system's
     * confirmation screen, whose intent carries the method and the rows asked for.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method becomes the intent's action and the caller's clip data travels with it, so a
        // test can read from the PendingIntent which rows were asked for. arg is not used.
        Intent confirm = new Intent(method);
        confirm.setClipData((ClipData) extras.getParcelable(MediaStore.EXTRA_CLIP_DATA));
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
