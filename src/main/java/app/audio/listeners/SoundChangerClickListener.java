/*
 * Begins a voice-change save. It pauses playback and, when a track is loaded, stores a default
 * output name on the activity. It then opens a rename dialog whose confirmed name goes to
 * SoundChangerNameInputListener. Without a track it shows the is_empty toast.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import app.dialog.RenameDialog;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

public final class SoundChangerClickListener implements View.OnClickListener {
    public final SoundChangerActivity activity;

    public SoundChangerClickListener(SoundChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SoundChangerActivity act = activity;
        // Requires act.playerController and its playbackController to be non-null at click time.
        act.playerController.playbackController.pause();

        if (act.trackInfo != null) {
            // The default name is kept in act.outputName as well as the dialog, e.g. "beat"
            // becomes "beat_voicechange".
            act.outputName = act.trackInfo.songName + "_voicechange";
            act.dialog = new RenameDialog(act);
            act.dialog.mode = "rename";
            act.dialog.newName = act.outputName;
            act.dialog.initialName = act.getResources().getString(R.string.all_title_dialog_rename);
            act.dialog.callback = new SoundChangerNameInputListener(act);
            // Passes false as the first option, where the fade and set-volume flows pass true.
            act.dialog.showWithOptions(false, false);
        } else {
            Toast.makeText(act, act.getResources().getString(R.string.is_empty), Toast.LENGTH_LONG).show();
        }
    }
}
