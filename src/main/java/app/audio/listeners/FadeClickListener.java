package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import app.dialog.RenameDialog;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;

public final class FadeClickListener implements View.OnClickListener {
    public final FadeActivity activity;

    public FadeClickListener(FadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String msg;
        FadeActivity act = activity;
        // No fade on either side (fade-in 0 and fade-out 0, the full range) counts as nothing
        // selected, so the user is asked to pick a part.
        if (act.startProgress == 0 && act.endProgress == 0) {
            msg = act.getResources().getString(R.string.select_the_part_to_Fade);
        } else {
            // Reset before the rename dialog opens. FadeCancelCallback sets it true on cancel.
            act.cancelled = false;

            act.playerController.playbackController.pause();

            if (act.trackInfo != null) {
                String defaultName = act.trackInfo.songName + "_fade";
                act.renameDialog = new RenameDialog(act);
                act.renameDialog.mode = "rename";
                act.renameDialog.newName = defaultName;
                act.renameDialog.initialName = act.getResources().getString(R.string.all_title_dialog_rename);
                act.renameDialog.callback = new FadeSaveNameListener(act);
                act.renameDialog.showWithOptions(true, false);
                // Returns so the shared toast below is skipped.
                return;
            } else {
                msg = act.getResources().getString(R.string.is_empty);
            }
        }
        Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
    }
}
