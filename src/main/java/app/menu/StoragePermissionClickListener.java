/*
 * Click handler that, once both storage permissions are granted, makes sure the app's folder under
 * the public Music directory exists and reloads the song list through the fragment's audioLoader.
 */
package app.menu;

import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.audio.presenter.SongListPresenter;

import java.io.File;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final AudioFragment host;

    public StoragePermissionClickListener(AudioFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // A non-zero result means not granted. If either permission is missing, the fragment's
        // storagePermissions are requested with code 6969 and nothing is loaded until a later
        // click.
        if (ContextCompat.checkSelfPermission(host.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(host.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            host.requestPermissions(host.storagePermissions, 6969);
            return;
        }
        // File tolerates the leading slash, so this resolves to BRIBEVAN inside the public Music
        // directory.
        host.musicFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "/BRIBEVAN");
        if (!host.musicFolder.exists()) {
            host.musicFolder.mkdir();
        }
        // The reload flag is set before loadSongs so that the loader rereads the user's audio.
        host.preferences.setReloadMyAudio(true);
        ((SongListPresenter) host.audioLoader).loadSongs();
    }
}
