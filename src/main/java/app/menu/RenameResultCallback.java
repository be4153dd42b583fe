/*
 * Rename callback that renames the fragment's selected audio file to the chosen name while keeping
 * the old extension. It hides the keyboard, then renames through MediaStore on API 30 and later,
 * or with File.renameTo below that. On success it updates the selected item's name and path and
 * refreshes the list. Whenever the name changed, it then dismisses the dialog, pauses playback and
 * reloads the player with the adapter's items.
 */
package app.menu;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.dialog.RenameDialog;
import app.media.MediaUtils;

import java.io.File;
import java.util.Objects;

public final class RenameResultCallback implements RenameDialog.RenameCallback {

    public final AudioFragment host;
    public final String oldName;
    public final String extension;
    public final File file;

    public RenameResultCallback(AudioFragment host, String oldName, String extension, File file) {
        this.host = host;
        this.oldName = oldName;
        this.extension = extension;
        this.file = file;
    }

    @Override
    public final void onNameChosen(String name) {
        AudioFragment audioFragment = host;
        String oldName = this.oldName;
        String extension = this.extension;
        File file = this.file;
        Objects.requireNonNull(audioFragment);
        boolean renamed;
        // musicFolder is reused here to hold the selected file itself; its parent directory
        // becomes the target folder.
        audioFragment.musicFolder = new File(audioFragment.selectedItem.filePath);
        InputMethodManager inputMethodManager = (InputMethodManager) audioFragment.context.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(audioFragment.requireActivity().findViewById(android.R.id.content).getWindowToken(), 0);
        }
        String parent = audioFragment.musicFolder.getParent();
        // An unchanged name only shows the name_exits toast and leaves the dialog open.
        if (!oldName.equals(name)) {
            renamed = false;
            // E.g. parent /storage/Music, name "intro" and extension "mp3" give
            // /storage/Music/intro.mp3.
            File target = new File(parent, name + "." + extension);
            FragmentActivity activity = audioFragment.requireActivity();
            if (Build.VERSION.SDK_INT >= 30) {
                // Scoped storage: rename through MediaStore instead of the file system
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.getMediaId(file.getPath(), activity));
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The row is first marked pending; the second update then writes the new
                    // display name and clears pending. renamed becomes true only if both updates
                    // return without throwing.
                    contentValues.put("is_pending", Integer.valueOf(1));
                    contentResolver.update(withAppendedId, contentValues, null, null);
                    contentValues.clear();
                    contentValues.put("_display_name", target.getName());
                    contentValues.put("is_pending", Integer.valueOf(0));
                    contentResolver.update(withAppendedId, contentValues, null, null);
                    renamed = true;
                } catch (Exception e) {
                    // On failure renamed stays false, so the list is not updated. A
                    // RecoverableSecurityException launches the system consent prompt with request
                    // code 55; any other error goes to requestWritePermission with the same item's
                    // URI.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (e instanceof RecoverableSecurityException) {
                            IntentSender intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                            try {
                                activity.startIntentSenderForResult(intentSender, 55, null, 0, 0, 0);
                            } catch (Exception se) {
                                se.printStackTrace();
                            }
                        } else {
                            MediaUtils.requestWritePermission(activity, Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + MediaUtils.getMediaId(file.getPath(), activity)));
                        }
                    } else {
                        throw new RuntimeException(e.getMessage(), e);
                    }
                }
            } else if (file.renameTo(target)) {
                renamed = true;
            }
            if (renamed) {
                // newPath is rebuilt as parent + "/" + the new file name instead of being taken
                // from target.
                String newPath = parent + "/" + name + "." + extension;
                String newFileName = name + "." + extension;
                audioFragment.selectedItem.songName = newFileName;
                audioFragment.selectedItem.filePath = newPath;
                audioFragment.audioAdapter.notifyItemChanged(audioFragment.selectedPosition);
                audioFragment.audioAdapter.notifyDataSetChanged();
            }
            audioFragment.renameDialog.dismiss();
            // The player is paused and reloaded from the adapter's items so that it picks up the
            // changed path.
            audioFragment.audioPlayer.playbackController.pause();
            audioFragment.audioPlayer.loadAudios(audioFragment.audioAdapter.getItems());
        } else {
            Toast.makeText(audioFragment.context, audioFragment.getResources().getString(R.string.name_exits), Toast.LENGTH_LONG).show();
        }
    }

}
