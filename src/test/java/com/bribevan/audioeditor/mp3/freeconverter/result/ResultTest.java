/*
 * Exercises ResultActivity, the screen a tool opens after writing its output. Files are made in
 * the music folder, listed in a FakeMediaStore and passed to ResultActivity.launch with a code.
 * The tests play, share, set as ringtone and rename a single output, and check a taken name and a
 * failed rename. They also follow the tool buttons that open other editors on the file and walk a
 * two-part playlist. Robolectric shadows supply the media player, metadata retriever, toasts and
 * dialogs.
 */
package com.bribevan.audioeditor.mp3.freeconverter.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import app.audio.model.AudioModel;
import app.media.MediaUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testsupport.FakeMediaScanner;
import testsupport.FakeMediaStore;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeMediaScanner.class)
public class ResultTest {
    private FakeMediaStore store;
    private Activity tool;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        // A player not yet given a file answers getDuration (0 on a device; Robolectric's throws).
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        // The fake store is registered for each test before open adds rows to it.
        store = FakeMediaStore.register();
        // A bare activity plays the part of the tool that ResultActivity is launched from.
        tool = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Writes a file as a tool does (made, indexed) and opens the result screen as tools do. */
    private ResultActivity open(int code, String... names) throws Exception {
        // Each name becomes a 3-second tone in the music folder, a row in the fake store and one
        // path in the list. Argument order is kept, so a split's parts stay part1 then part2.
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = Jobs.make(Jobs.music(), name, "sine=frequency=440:duration=3");
            store.add(file);
            paths.add(file.getPath());
        }
        ResultActivity.launch(tool, paths, code);
        ResultActivity screen = Jobs.open(tool, ResultActivity.class);
        // 400 ms of main-looper time let the work the screen delays after opening run before the
        // tests look at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return screen;
    }

    private static AudioModel model(Intent intent) {
        // Takes the value of the intent's first extra key as the AudioModel, so the tool intent
        // must carry the model as its only extra; with more extras, the pick would follow the key
        // set's order.
        return (AudioModel) intent.getExtras().get(intent.getExtras().keySet().iterator().next());
    }

    @Test
    public void showsPlaysSharesSetsAsRingtoneAndRenames() throws Exception {
        // One output under code 3. Tapping its name below opens a rename dialog, which the
        // two-part case at the end never does.
        ResultActivity screen = open(3, "louder.mp3");
        File song = new File(Jobs.music(), "louder.mp3");
        assertEquals("louder.mp3", screen.binding.tvFileName.getText().toString());
        assertEquals(MediaUtils.formatFileSize(song.length()), screen.binding.fileSizeView.getText().toString());

        screen.binding.playerLayout.findViewById(R.id.iv_play_pause).performClick();
        Jobs.idle();
        // Play goes through the playlist controller's playback controller, which must report
        // playing once the looper is idle.
        assertTrue(screen.playlistController.playbackController.isPlaying());

        screen.binding.btnShare.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri row = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing offers the file's media-store content URI, the row of the only file added to the
        // store, rather than a file path.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), row);

        // The retriever is given the file's duration in milliseconds as a string, such as 3000 for
        // a 3-second tone, before the ringtone is set.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + Math.round(Jobs.seconds(song) * 1000));
        screen.binding.tvSetRingOne.performClick();
        assertEquals(screen.getString(R.string.save_success_message), ShadowToast.getTextOfLatestToast());
        // The default ringtone must point at the song's own store row, with its _data path and
        // is_ringtone set to 1.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE);
        try (android.database.Cursor c = screen.getContentResolver().query(ringtone, new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(song.getPath(), c.getString(0));
            assertEquals(1, c.getInt(1));
        }

        screen.binding.tvFileName.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(song.exists());
        screen.binding.tvFileName.performClick();
        // The name is entered without an extension. The file becomes my tone.mp3, the label shows
        // my tone, and the playlist's current audio follows the new path.
        Jobs.rename("my tone");
        File renamed = new File(Jobs.music(), "my tone.mp3");
        assertTrue(renamed.exists());
        assertFalse(song.exists());
        assertEquals("my tone", screen.binding.tvFileName.getText().toString());
        assertEquals(renamed.getPath(), screen.playlistController.getCurrentAudio().filePath);

        screen.binding.toolbarLayout.icBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTakenNameOrAFailedRenameLeavesTheFilesAndTheName() throws Exception {
        ResultActivity screen = open(3, "louder.mp3");
        File song = new File(Jobs.music(), "louder.mp3");
        // A second file for the rename to collide with; its length is kept to prove it is not
        // overwritten.
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        screen.binding.tvFileName.performClick();
        Jobs.rename("taken");
        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertTrue(song.exists());

        // Deleting the source makes the next rename fail: save_failed is shown, and both the label
        // and the playlist path stay on louder.mp3.
        assertTrue(song.delete());
        Jobs.rename("moved");
        assertEquals(screen.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("louder.mp3", screen.binding.tvFileName.getText().toString());
        assertEquals(song.getPath(), screen.playlistController.getCurrentAudio().filePath);
    }

    @Test
    public void eachToolButtonOpensItsToolWithTheFile() throws Exception {
        // Code 10 with one file, whose screen shows four option buttons labelled with tool names.
        ResultActivity screen = open(10, "from video.mp3");
        // Six possible tools are keyed by their label text because the screen decides which four
        // it shows; each button's label picks the class its intent must start.
        Map<String, Class<?>> tools = Map.of(
                screen.getString(R.string.split_audio), SplitAudioActivity.class,
                screen.getString(R.string.remove_part), RemovePartActivity.class,
                screen.getString(R.string.set_volume), SetVolumeActivity.class,
                screen.getString(R.string.compress), CompressActivity.class,
                screen.getString(R.string.equalizer), EqualizerActivity.class,
                screen.getString(R.string.change_speed), ChangeSpeedActivity.class);
        Set<String> opened = new HashSet<>();
        for (TextView button : List.of(screen.binding.optionFirst, screen.binding.optionSecond, screen.binding.optionThird, screen.binding.optionFourth)) {
            button.performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(tools.get(button.getText().toString()).getName(), intent.getComponent().getClassName());
            // Each started tool receives the file as an AudioModel whose filePath is the result's
            // path.
            assertEquals(new File(Jobs.music(), "from video.mp3").getPath(), model(intent).filePath);
            opened.add(intent.getComponent().getClassName());
        }
        // Four distinct class names prove that no two buttons open the same tool.
        assertEquals(4, opened.size());
    }

    @Test
    public void afterASplitBothPartsAreListedAndTheChosenOnePlays() throws Exception {
        // A split's two outputs under code 1, in order. The next button shows, the playlist holds
        // both, and part1 is current, with its title shown without .mp3.
        ResultActivity screen = open(1, "song_part1.mp3", "song_part2.mp3");
        assertEquals(View.VISIBLE, screen.binding.ivNext.getVisibility());
        assertEquals(2, screen.playlistController.playbackController.playlist.size());
        TextView title = screen.binding.playerLayout.findViewById(R.id.tv_name);
        assertEquals("song_part1", title.getText().toString());

        screen.binding.ivNext.performClick();
        Jobs.idle();
        File second = new File(Jobs.music(), "song_part2.mp3");
        assertEquals(second.getPath(), screen.playlistController.getCurrentAudio().filePath);
        assertEquals("song_part2", title.getText().toString());
        assertTrue(screen.playlistController.playbackController.isPlaying());
        // The shadow's data source confirms that the player was loaded with part2's file, not only
        // that the controller's current entry moved.
        assertEquals(DataSource.toDataSource(second.getPath()), shadowOf(screen.playlistController.playbackController.mediaPlayer).getDataSource());

        screen.binding.tvFileName.performClick();
        assertNull("a split's parts are not renamed here", ShadowDialog.getLatestDialog());
    }
}
