/*
 * Dispatches a tap on an audio list row according to the activity's actionType. Mix and merge
 * modes change the activity's selection through toggleSelection. The other modes either open a
 * dialog whose listener gets the chosen file, or start the matching editing screen with the
 * AudioModel. The activity owns all the shared state used here: actionType, selectedList, isReady,
 * the dialogs and resumeRefresh. Each case returns at once, so only one action runs per tap.
 */
package app.audio.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.mp3.editor.cutter.RingdroidEditActivity;
import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FadeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.TagEditorActivity;

import app.audio.dialog.Audio3dDialog;
import app.audio.dialog.ConvertDialog;
import app.audio.list.AudioListAdapter;
import app.audio.model.AudioModel;
import app.media.MediaUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class AudioItemClickListener implements AudioListAdapter.ItemClickHandler {
    public final AudioActivity activity;

    public AudioItemClickListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public final void onItemClick(AudioModel audioModel, int position, int state) {
        AudioActivity activity = this.activity;
        // The keyboard is hidden on every tap, before actionType is checked, so even a tap that
        // triggers nothing closes it.
        activity.hideKeyboard();
        // A null or empty actionType means no tool is chosen, so the tap does nothing.
        if (TextUtils.isEmpty(activity.actionType)) {
            return;
        }
        switch (activity.actionType) {
            case "msg_extra_mix":
                // A tap whose state is 2 is ignored in mix mode, as it is in merge mode.
                if (state != 2) {
                    // At most two files can be picked for mixing
                    if (activity.selectedList.size() == 2) {
                        // Example: with A and B selected, tapping A toggles A and sets isReady, so
                        // the block below does not toggle it again; tapping C changes nothing
                        // here.
                        for (int j = 0; j < activity.selectedList.size(); j++) {
                            if (audioModel.filePath.equals(activity.selectedList.get(j).filePath)) {
                                activity.toggleSelection(audioModel, position);
                                activity.isReady = true;
                            }
                        }
                    } else {
                        // With fewer than two picked, isReady is cleared so the next check may
                        // toggle the tapped file.
                        activity.isReady = false;
                    }
                    if (activity.selectedList.size() < 2 && !activity.isReady) {
                        activity.toggleSelection(audioModel, position);
                    }
                    // Tapping a third file while two are selected leaves the selection unchanged
                    // and only shows the limit message.
                    if (activity.selectedList.size() >= 2) {
                        List<AudioModel> list = activity.selectedList;
                        String filePath = audioModel.filePath;
                        boolean alreadySelected = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (Objects.equals(list.get(j).filePath, filePath)) {
                                alreadySelected = true;
                            }
                        }
                        if (!alreadySelected) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.town_file), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return;
            case "msg_extra_audio_converter": {
                // The suggested output name is the song name plus a suffix, e.g. intro becomes
                // intro_audio_convert; the source folder is kept for the listener.
                String outputName = audioModel.songName + "_audio_convert";
                String parent = new File(audioModel.filePath).getParent();
                activity.convertDialog = new ConvertDialog(activity, outputName, audioModel.filePath);
                activity.convertDialog.showWithOptions(true, false);
                // The listener is attached after the dialog is shown and receives the file and its
                // parent folder.
                activity.convertDialog.listener = new ConvertDialogListener(activity, audioModel, parent);
                return;
            }
            case "msg_extra_audio_3d": {
                activity.audio3dDialog = new Audio3dDialog(activity, audioModel.songName);
                activity.audio3dDialog.showWithOptions(true, false);
                activity.audio3dDialog.listener = new Audio3dDialogListener(activity, audioModel);
                return;
            }
            case "msg_extra_set_volume":
                SetVolumeActivity.start(activity, audioModel);
                return;
            case "msg_extra_fade": {
                Intent intent = new Intent(activity, FadeActivity.class);
                intent.putExtra("msg_extra_fade", audioModel);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a FadeActivity is already in the task, the
                // screens above it are closed and the intent goes to it rather than stacking a
                // second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case "msg_extra_trim":
                // The trimmer takes only the file path and a relative folder string, not the
                // AudioModel.
                RingdroidEditActivity.start(activity, audioModel.filePath, "Music/MP3EDITOR/");
                // resumeRefresh is set only on this path, after the trimmer is started.
                activity.resumeRefresh = true;
                return;
            case "msg_extra_tag_editor": {
                // Tags can only be edited for mp3, flac and m4a files
                if (!TextUtils.equals(MediaUtils.getExtension(audioModel.filePath), "mp3")
                        && !TextUtils.equals(MediaUtils.getExtension(audioModel.filePath), "flac")
                        && !TextUtils.equals(MediaUtils.getExtension(audioModel.filePath), "m4a")) {
                    // For any other extension, e.g. a .wav file, a short toast is shown and the
                    // editor is not opened.
                    Toast.makeText(activity, R.string.this_format_isnt_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, TagEditorActivity.class);
                intent.putExtra("msg_extra_tag_editor", audioModel);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case "msg_extra_merge":
                if (state != 2) {
                    // Merge has no limit on the number of picks here; every tap with another state
                    // toggles the file.
                    activity.toggleSelection(audioModel, position);
                }
                return;
            case "msg_extra_split":
                SplitAudioActivity.start(activity, audioModel);
                return;
            case "msg_extra_equalizer":
                EqualizerActivity.start(activity, audioModel);
                return;
            case "msg_extra_remove_part":
                RemovePartActivity.start(activity, audioModel);
                return;
            case "msg_extra_compress":
                CompressActivity.launch(activity, audioModel);
                return;
            case "msg_extra_change_speed":
                ChangeSpeedActivity.launch(activity, audioModel);
                return;
            case "msg_extra_voice_changer": {
                Intent intent = new Intent(activity, SoundChangerActivity.class);
                // Unlike fade and tag editing, no CLEAR_TOP flag is added here.
                intent.putExtra("msg_extra_voice_changer", audioModel);
                activity.startActivity(intent);
                return;
            }
            // Unknown action types are ignored.
            default:
                return;
        }
    }
}
