/*
 * Static helpers shared by the media code. They delete media-store entries or request write access
 * to them, decode cover art, and format durations and file sizes. Others build slugs and
 * extensions, control the soft keyboard, and build intents for email, store pages, sharing and
 * media scans. The delete and write helpers start system dialogs through
 * startIntentSenderForResult, so their outcome arrives later in the calling activity's result
 * callback under the given or fixed request code. No state is kept between calls.
 */
package app.media;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

public class MediaUtils {
    /**
     * There are three branches by API level. On 30 and above a system delete-request dialog is
     * started, and deletion happens only if the user confirms. On 29 a direct delete is tried, and
     * when the platform demands consent, the recoverable exception's dialog is started instead.
     * Below 29 the entry is deleted directly.
     */
    public static void deleteMedia(Activity activity, Uri uri, int intentResultRequest) throws IntentSender.SendIntentException {
        ContentResolver contentResolver = activity.getContentResolver();

        if (Build.VERSION.SDK_INT >= 30) {
            ArrayList arrayList = new ArrayList();
            String path = uri.getPath();
            // The URI's path is compared with the _data column to find the Files-table id of that
            // path. If no row matches, j2 stays 0, and when several rows match, the last one wins.
            Cursor query = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{path}, null);
            long j2 = 0;
            if (query != null) {
                while (query.moveToNext()) {
                    j2 = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                }
                query.close();
            }
            // A content URI is asked for as it is; for a file URI, the id found in the Files table
            // is appended to the Audio collection URI.
            Collections.addAll(arrayList, new Uri[]{ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri : ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), j2)});
            // The outcome of the dialog is delivered to the activity with intentResultRequest as
            // its request code.
            activity.startIntentSenderForResult(MediaStore.createDeleteRequest(contentResolver, arrayList).getIntentSender(), intentResultRequest, null, 0, 0, 0);
        } else if (Build.VERSION.SDK_INT == 29) {
            try {
                contentResolver.delete(uri, null, null);
            } catch (RecoverableSecurityException e2) {
                activity.startIntentSenderForResult(e2.getUserAction().getActionIntent().getIntentSender(), intentResultRequest, null, 0, 0, 0, null);
            }
        } else {
            contentResolver.delete(uri, null, null);
        }
    }

    /**
     * Returns the embedded picture, scaled down by a power of two toward width×height. When there
     * is no embedded picture it falls back to a frame from getFrameAtTime. It returns null for an
     * empty path or when reading fails. The retriever is released in the finally block on every
     * path.
     */
    public static Bitmap loadEmbeddedArt(String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        Bitmap coverBitmap = null;
        try {
            mmr.setDataSource(path);

            byte[] data = mmr.getEmbeddedPicture();

            if (data != null) {
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;

                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are decoded, so the picture's size is known before any bitmap memory is
                // used.
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);

                // Determine how much to scale down the image
                opts.inJustDecodeBounds = false;

                int scaleFactor = 1;
                final int photoH = opts.outHeight;
                final int photoW = opts.outWidth;
                if ((photoH > height) || (photoW > width)) {
                    final int halfPhotoH = photoH / 2;
                    final int halfPhotoW = photoW / 2;
                    // The factor doubles while both halved dimensions still reach the target. For
                    // a 1000×800 picture and a 90×90 target, the halves are 500×400 and the factor
                    // goes 1, 2, 4, 8. At 8, 400/8 = 50 is below 90, so the loop stops and the
                    // bitmap decodes at 125×100.
                    while ((halfPhotoH / scaleFactor) >= height && (halfPhotoW / scaleFactor) >= width) {
                        scaleFactor *= 2;
                    }
                }
                opts.inSampleSize = scaleFactor;

                // Decode the embedded picture into a Bitmap
                coverBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            } else {
                coverBitmap = mmr.getFrameAtTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return coverBitmap;
    }

    /**
     * Decomposes accented letters with NFD and deletes the combining marks. It then lowercases,
     * turns each space into a hyphen, and maps "đ" to "d", so "Bài Hát" becomes "bai-hat".
     * Lowercasing comes first, so "Đ" is caught too. A null input makes normalize throw, and then
     * "" is returned.
     */
    public static String toSlug(String str) {
        try {
            str = Normalizer.normalize(str, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            str = pattern.matcher(str).replaceAll("");
            str = str.toLowerCase().replaceAll(" ", "-")
                    .replaceAll("đ", "d");
        } catch (Exception e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Zero or negative input gives "00:00". For example, 3,725,000 ms is 3725 s, which shows as
     * "01:02:05", while 125,000 ms shows as "02:05" with no hour part. Hours wrap modulo 24, so 25
     * hours shows as "01:00:00".
     */
    public static String formatDuration(long durationInMillis) {
        if (durationInMillis <= 0) {
            return "00:00";
        }
        int second = (int) (durationInMillis / 1000) % 60;
        int mnt = (int) ((durationInMillis / 1000 / 60) % 60);
        int hour = (int) ((durationInMillis / 1000 / 3600) % 24);
        String m = mnt <= 9 ? "0" + mnt : String.valueOf(mnt);
        String s = second <= 9 ? "0" + second : String.valueOf(second);
        String h;
        if (hour <= 9) {
            // Without hours only minutes and seconds are shown
            if (hour == 0) {
                return m + ":" + s;
            }
            h = "0" + hour;
        } else {
            h = String.valueOf(hour);
        }
        return h + ":" + m + ":" + s;
    }

    /**
     * Builds a chooser limited to apps that handle mailto links. Each such app gets a copy of
     * emailIntent pinned to its package. The first copy becomes the chooser's main target, and the
     * rest go into EXTRA_INITIAL_INTENTS. When no app matches, a plain chooser over emailIntent is
     * returned.
     */
    public static Intent createEmailChooser(Context context, Intent emailIntent, CharSequence chooserTitle) {
        // NOTE: has to be an email intent
        Stack<Intent> targetedShareIntents = new Stack<>();

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@domain.com", null));
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            Intent targetedShareIntent = new Intent(emailIntent);
            targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
            targetedShareIntents.add(targetedShareIntent);
        }

        if (!targetedShareIntents.isEmpty()) {
            // Create the new chooser to be returned
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), chooserTitle);

            // Add all the remaining
            Parcelable[] intentArr = new Parcelable[targetedShareIntents.size()];
            targetedShareIntents.toArray(intentArr);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArr);
            return chooserIntent;
        }
        return Intent.createChooser(emailIntent, chooserTitle);
    }

    /**
     * Deletes the file if it exists, then broadcasts a scan request for the path so the media
     * store can update its entry. The broadcast is sent even when there was nothing to delete.
     */
    public static void deleteAndScan(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
    }

    /**
     * Uses the same Files-table lookup as deleteMedia. It returns the _id of the last row whose
     * _data equals path, or 0 when nothing matches or the cursor is null.
     */
    public static long getMediaId(String path, Context context) {
        ContentResolver cr = context.getContentResolver();

        Uri uri = MediaStore.Files.getContentUri("external");

        String selection = MediaStore.Files.FileColumns.DATA + "=?";

        String[] selectionArgs = new String[] { path } ;

        Cursor cursor = cr.query(uri, new String[] {MediaStore.Files.FileColumns._ID}, selection, selectionArgs, null);
        long id = 0;
        if(cursor != null){
            while(cursor.moveToNext()){
                String idString = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                id =  Long.parseLong(idString);
            }
            cursor.close();
        }
        return id;

    }

    /**
     * digitGroups is the power of 1024 at or below size. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, so the group is 1 and the result is 1536/1024 = "1.5 KB".
     * Zero or negative sizes give "0" with no unit.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
     * comes back. "mp3" is returned only when the call throws, as it does for a null name.
     */
    public static String getExtension(String fileName) {
        String extension;
        try {
            extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            extension = "mp3";
        }
        return extension;
    }

    /**
     * Flips the soft keyboard between shown and hidden. Nothing happens when the service is
     * unavailable.
     */
    public static void toggleKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Context ctx) {
        // Only an Activity can supply a focused view, so any other context returns at once.
        if (!(ctx instanceof Activity)) return;
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = ((Activity) ctx).getCurrentFocus();
        // When nothing has focus, a new View attached to the activity is used so the hide call
        // still has a view to take a token from.
        if (v == null)
            v = new View((Activity) ctx);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void hideSoftInput(EditText editText, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Errors, including a null service or EditText, are only logged.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty package name does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start the intent. If no app handles market links, startActivity throws to the
     * caller.
     */
    public static void openMarketPage(Context context, String appBundle) {
        if (TextUtils.isEmpty(appBundle)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + appBundle));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true when no request is needed, which is below API 30 or when this process already
     * holds write access to the URI. Otherwise it starts the system write-request dialog with
     * request code 55 and returns false, so the caller must wait for that result before writing.
     */
    public static boolean requestWritePermission(final Activity activity, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Outside an incoming binder call, getCallingPid and getCallingUid return this
            // process's own ids, so the check is against the app itself.
            boolean writePermission = activity.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            if (!writePermission) {
                PendingIntent pendingIntent = MediaStore.createWriteRequest(activity.getContentResolver(), uris);
                try {
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 55, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Asks the media scanner to scan a single file. Exceptions from the broadcast are only logged.
     */
    public static void broadcastScanFile(Context context, File file) {
        try {
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the body from the feedback_text template with the API level, the app's version name,
     * and the device maker and model. It then sends the message through createEmailChooser. A
     * missing mail app is ignored silently.
     */
    public static void sendFeedbackEmail(Context context, String mail) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TEXT,
                    context.getString(R.string.feedback_text,
                            String.valueOf(Build.VERSION.SDK_INT),
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
                            (Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL)));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = createEmailChooser(context, intent, "Send via email");
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null MIME-type array the scanner infers the type from the file extension. When the
     * scan completes, MediaShareListener opens the share chooser for the scanned file.
     */
    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaShareListener(context));
    }
}
