/*
 * Covers the video-to-audio flow. Real videos are rendered with ffmpeg into a temporary
 * external-storage tree, listed in a FakeMediaStore and flagged as having audio in the metadata
 * retriever. The tests walk the video list from the permission request through search and folder
 * filtering, and check that the filter's worker-thread step leaves the shown rows alone. They also
 * convert a chosen range to MP3 and open the result screen, and check that a video without sound
 * is refused.
 */
package com.bribevan.audioeditor.mp3.freeconverter.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.menu.HomeFragment;
import app.video.adapter.VideoFilter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeMediaStore;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class VideoToAudioTest {
    /**
     * Both storage permissions are always granted or denied together here.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private FakeMediaStore store;
    private File beach;
    private File silent;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        // A device's storage root ends in /0; the folder menu names folders by the path after it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Files.createTempDirectory("storage").resolve("0"));
        store = FakeMediaStore.register();
        // Ages of 3, 2 and 1 minutes give distinct modification times, so a newest-first list
        // reads Cat, Birthday, Beach trip. Beach trip goes in Movies and the other two in DCIM.
        beach = video(Environment.DIRECTORY_MOVIES, "Beach trip.mp4", true, 3);
        video(Environment.DIRECTORY_DCIM, "Birthday.mp4", true, 2);
        silent = video(Environment.DIRECTORY_DCIM, "Cat.mp4", false, 1);
    }

    /** A video made with ffmpeg (picture, and a tone when sound), modified age minutes ago. */
    private File video(String folder, String name, boolean sound, int age) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        // A 4-second 160x120 test picture. With sound, a sine tone is added as a second input, and
        // -shortest ends the output with the shorter stream.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120"));
        if (sound) {
            command.addAll(List.of("-f", "lavfi", "-i", "sine=duration=4", "-shortest"));
        }
        command.add(file.getPath());
        Jobs.run(command.toArray(new String[0]));
        // Backdates the file, by 180 000 ms for age 3, to fix the list's order.
        file.setLastModified(System.currentTimeMillis() - age * 60_000L);
        store.add(file);
        // The retriever tells what ffprobe finds: an audio stream or none.
        if (!Jobs.probe(file, "stream=codec_type").isEmpty()) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        return file;
    }

    private static List<String> names(RecyclerView list) {
        // Idles first so pending adapter updates reach the rows. Only attached child views are
        // read, so the result is the laid-out names, top to bottom.
        Jobs.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<String> await(RecyclerView list, int count) throws Exception {
        // Polls up to 500 times at 10 ms, about five seconds, until the adapter holds count items.
        // If that count never arrives, the names returned differ and the caller's assertion fails.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            Jobs.idle();
        }
        return names(list);
    }

    /** Opens the video list with storage granted and taps the row of file. */
    private VideoToAudioActivity open(File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        Jobs.idle();
        RecyclerView list = videos.binding.rvVideo;
        // The row is found by file name among the shown children, so the file must be one of the
        // laid-out rows.
        list.getChildAt(names(list).indexOf(file.getName())).performClick();
        return Jobs.open(videos, VideoToAudioActivity.class);
    }

    @Test
    public void theListAsksForStorageThenSearchesAndFiltersByFolder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.idle();
        // The video list is reached the way a user reaches it, through the home page's
        // convert-video tile.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                ((HomeFragment) page).binding.viewConvertVideo.performClick();
            }
        }
        VideoActivity screen = Jobs.open(main, VideoActivity.class);
        // The screen asks for storage on opening with request code 6969, and the answer is fed
        // back by hand with both permissions denied.
        assertEquals(6969, shadowOf(screen).getLastRequestedPermission().requestCode);
        int denied = PackageManager.PERMISSION_DENIED;
        screen.onRequestPermissionsResult(6969, STORAGE, new int[]{denied, denied});
        assertEquals(View.VISIBLE, screen.binding.btPermission.getVisibility());
        assertEquals(View.GONE, screen.binding.rvVideo.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With the permissions now granted, the permission button reloads the list and hides
        // itself.
        screen.binding.btPermission.performClick();
        RecyclerView list = screen.binding.rvVideo;
        // The list is newest first by modification time; every video lasts 4 s, shown as 00:04.
        assertEquals(List.of("Cat.mp4", "Birthday.mp4", "Beach trip.mp4"), names(list));
        assertEquals(View.GONE, screen.binding.btPermission.getVisibility());
        assertEquals("00:04", ((TextView) list.getChildAt(0).findViewById(R.id.tv_duration_video)).getText().toString());

        // On this toolbar, tvSave opens the search bar.
        screen.binding.videoToolbar.tvSave.performClick();
        assertEquals(View.VISIBLE, screen.binding.videoToolbar.layoutSearch.getVisibility());
        // A lowercase query still matches Birthday.mp4, so the search ignores case. await waits
        // for the filtered count because filtering can finish after setText returns.
        screen.binding.videoToolbar.etSearch.setText("birth");
        assertEquals(List.of("Birthday.mp4"), await(list, 1));
        screen.binding.videoToolbar.icBackSearch.performClick();
        assertEquals(3, await(list, 3).size());

        screen.binding.videoToolbar.ivVideoMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            entries.add(menu.getMenu().getItem(i).getTitle().toString());
        }
        assertEquals("All Video", entries.get(0));
        // The folder entries follow All Video in no fixed order, so they are sorted before they
        // are compared.
        assertEquals(List.of("DCIM", "Movies"), entries.subList(1, 3).stream().sorted().toList());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(entries.indexOf("DCIM")));
        // Choosing DCIM keeps that folder's two videos in newest-first order and puts the folder
        // name in the toolbar title.
        assertEquals(List.of("Cat.mp4", "Birthday.mp4"), names(list));
        assertEquals("DCIM", screen.binding.videoToolbar.tvTitle.getText().toString());
    }

    @Test
    public void aSearchsFilteringLeavesTheShownRowsToTheMainThread() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        Jobs.idle();
        VideoFilter filter = (VideoFilter) screen.adapter.getFilter();
        // A device filters on the filter's own thread (Robolectric's filter runs in place).
        Thread worker = new Thread(() -> filter.performFiltering("birth"));
        worker.start();
        worker.join();
        // performFiltering on its own must change neither the item count nor the shown rows, which
        // leaves their update to the main thread.
        assertEquals(3, screen.adapter.getItemCount());
        assertEquals(List.of("Cat.mp4", "Birthday.mp4", "Beach trip.mp4"), names(screen.binding.rvVideo));
    }

    @Test
    public void convertsTheRangeToMp3AndOpensTheResult() throws Exception {
        VideoToAudioActivity screen = open(beach);
        // The video's measured length in milliseconds, which the fake player reports as its
        // duration.
        int length = (int) Math.round(Jobs.seconds(beach) * 1000);
        MediaPlayer player = new MediaPlayer() { // the device's player, once the video is ready
            @Override public int getVideoWidth() { return 160; }
            @Override public int getVideoHeight() { return 120; }
            @Override public int getDuration() { return length; }
        };
        // Calling the view's prepared listener with this player, as the device would once the
        // video loads, must start playback.
        shadowOf(screen.binding.video).getOnPreparedListener().onPrepared(player);
        assertTrue(screen.binding.video.isPlaying());
        // Keeping 1000 to 3000 ms should give a 2-second output; the right pointer shows 3000 ms
        // as 00:03.
        screen.binding.seekBar.setLeftProgress(1000);
        screen.binding.seekBar.setRightProgress(3000);
        assertEquals("00:03", screen.binding.rightPointer.getText().toString());
        screen.binding.toolbar.tvSave.performClick();
        EditText name = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ed_name);
        // The suggested name must match Audio__…_videoconvert, with any text in the middle.
        assertTrue(name.getText().toString().matches("Audio__.+_videoconvert"));
        Jobs.rename("beach sound");

        File out = new File(Jobs.music(), "beach sound.mp3");
        // The output's stream is mp3, and the ffprobe query for video streams prints nothing, so
        // the picture was dropped. Its length is 3000 − 1000 ms = 2 s, within 0.15 s.
        assertEquals("mp3", Jobs.probe(out, "stream=codec_name"));
        assertEquals("", Jobs.run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out.getPath()));
        assertEquals(2, Jobs.seconds(out), 0.15);
        assertFalse(screen.pendingDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // The result screen gets the output path list, and 10 as its param extra.
        assertEquals(10, extras.getInt("param"));
    }

    @Test
    public void aVideoWithoutSoundIsRefused() throws Exception {
        VideoToAudioActivity screen = open(silent);
        screen.binding.toolbar.tvSave.performClick();

        // Saving a video without sound is stopped with a toast before any name dialog, so nothing
        // is written and no result screen opens.
        assertEquals(screen.getString(R.string.video_not_audio_toast), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, Jobs.music().list().length);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
