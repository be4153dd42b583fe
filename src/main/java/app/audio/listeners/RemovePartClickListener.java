/*
 * Handles the remove-part button: it checks that a sub-range is selected and that a track is
 * loaded, then pauses playback and opens a rename dialog whose callback continues the removal.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import app.dialog.RenameDialog;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;

public final class RemovePartClickListener implements View.OnClickListener {
    public final RemovePartActivity activity;

    public RemovePartClickListener(RemovePartActivity removePartActivity) {
        this.activity = removePartActivity;
    }

    @Override
    public final void onClick(View view) {
        String name;
        RemovePartActivity removePartActivity = this.activity;
        // A selection from 0 to maxProgress covers the whole track, leaving nothing to remove, so
        // the user is told to select a part instead.
        if (removePartActivity.startProgress == 0 && removePartActivity.endProgress == removePartActivity.maxProgress) {
            Toast.makeText(removePartActivity, removePartActivity.getResources().getString(R.string.select_the_part_to_remove), 1).show();
            return;
        }
        // The cancelled flag is cleared so a cancel from an earlier attempt does not stop this
        // one.
        removePartActivity.cancelled = false;
        removePartActivity.playerController.playbackController.pause();
        if (removePartActivity.trackInfo != null) {
            name = removePartActivity.trackInfo.songName;
            // The suggested name adds a suffix to the song name, e.g. "track" becomes
            // "track_removepart".
            name = name + "_removepart";
            removePartActivity.dialog = new RenameDialog(removePartActivity);
            removePartActivity.dialog.mode = "rename";
            removePartActivity.dialog.newName = name;
            removePartActivity.dialog.initialName = removePartActivity.getResources().getString(R.string.all_title_dialog_rename);
            removePartActivity.dialog.callback = new RemovePartNameCallback(removePartActivity);
            // The dialog can be dismissed by touching outside it, and no soft-input mode is
            // applied.
            removePartActivity.dialog.showWithOptions(true, false);
            return;
        }
        // Without trackInfo there is no name to base the output on, so only a message is shown.
        Toast.makeText(removePartActivity, removePartActivity.getResources().getString(R.string.is_empty), 1).show();
    }
}
