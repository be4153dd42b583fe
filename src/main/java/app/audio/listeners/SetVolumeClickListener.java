/*
 * Starts saving on the set-volume screen. It clears the cancel flag and pauses playback if a
 * player exists. It then opens a rename dialog prefilled with the song name plus "_setvolume", and
 * the confirmed name goes to SetVolumeSaveNameListener. With no track loaded it only shows the
 * is_empty toast.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import app.dialog.RenameDialog;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;

public final class SetVolumeClickListener implements View.OnClickListener {
    public final SetVolumeActivity activity;

    public SetVolumeClickListener(SetVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetVolumeActivity act = activity;
        // Reset at the start of each save. SetVolumeCancelCallback sets it true on cancel.
        act.cancelled = false;
        // A null player controller is tolerated here; the sound changer listener dereferences it
        // directly.
        if (act.playerController != null) {
            act.playerController.playbackController.pause();
        }
        if (act.trackInfo != null) {
            // Example: songName "intro" gives the prefilled name "intro_setvolume".
            String defaultName = act.trackInfo.songName + "_setvolume";
            // Each click builds a new dialog and replaces the one held in act.dialog.
            act.dialog = new RenameDialog(act);
            act.dialog.mode = "rename";
            act.dialog.newName = defaultName;
            act.dialog.initialName = act.getResources().getString(R.string.all_title_dialog_rename);
            act.dialog.callback = new SetVolumeSaveNameListener(act);
            act.dialog.showWithOptions(true, false);
        } else {
            Toast.makeText(act, act.getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
        }
    }
}
