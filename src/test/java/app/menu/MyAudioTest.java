/*
 * Drives the My audio page of MainActivity end to end under Robolectric, with a FakeMediaStore
 * registered as the media database. setUp makes two audio files and adds each to the store. open()
 * builds MainActivity and switches its pager to the audio page. row() lays the list out so its
 * rows can be tapped. Storage must be granted on the application's shadow before open(), or the
 * page shows its permission button and an empty list. Row menus, the rename and delete dialogs,
 * and the system's delete confirmation are all driven through Robolectric shadows.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

import app.audio.model.AudioModel;
import app.media.MediaUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import testsupport.FakeMediaScanner;
import testsupport.FakeMediaStore;
import testsupport.Jobs;

/** The main screen's "My audio" page: the files in Music/BRIBEVAN, the header player, each row's menu. */
@RunWith(RobolectricTestRunner.class)
public class MyAudioTest {
    /**
     * Registered fresh in every setUp. A file reaches the page's list only if it was added here
     * before open().
     */
    private FakeMediaStore store;
    private File first;
    private File second;
    /**
     * Set by open(). Tests read started activities and intent-sender requests from this activity's
     * shadow.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        Jobs.newPlayersAnswerDuration();
        store = FakeMediaStore.register();
        // Both files are made and added before any page opens, so the adapter starts with exactly
        // two items. The seek check later runs while the second file plays.
        first = Jobs.make(Jobs.music(), "first.mp3", "sine=frequency=440:duration=2");
        second = Jobs.make(Jobs.music(), "second.mp3", "sine=frequency=660:duration=3");
        store.add(first);
        store.add(second);
    }

    /**
     * Builds MainActivity through its lifecycle, selects pager page 1 and idles so the page's
     * fragment is attached and has filled its list. The pager creates that fragment, so it is
     * found by type among the support fragment manager's fragments. An AssertionError means page 1
     * produced no AudioFragment.
     */
    private AudioFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpMain.setCurrentItem(1);
        Jobs.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AudioFragment) {
                return (AudioFragment) fragment;
            }
        }
        throw new AssertionError("no my-audio page");
    }

    /**
     * Grants both storage permissions on the application's shadow, so the page's permission checks
     * pass. Call it before open() for the list to load.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Measures and lays out the list by hand before asking for a row. Without a layout pass the
     * RecyclerView has no view holders, and findViewHolderForAdapterPosition returns null.
     * measure(0, 0) is an UNSPECIFIED spec for both sides, and 1000 by 2000 pixels fits the few
     * rows these tests make. It is called again after each action, so the rows show their current
     * text and colour.
     */
    private static View row(AudioFragment page, int position) {
        RecyclerView list = page.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The shown file name, compared against the player's title and checked after a rename.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsTheFilesAndPlaysOneThenTheNext() {
        grantStorage();
        AudioFragment page = open();
        // Both files from setUp are listed, and the permission button is hidden once storage is
        // granted.
        assertEquals(2, page.audioAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, page.binding.button.getVisibility());

        // Tapping a row's info area starts that file in the header player. The idle lets the
        // posted playback work run.
        row(page, 0).findViewById(R.id.view_info).performClick();
        Jobs.idle();
        assertTrue(page.audioPlayer.playbackController.isPlaying());
        assertTrue(page.audioPlayer.playPauseButton.isSelected());
        assertEquals(name(row(page, 0)), page.audioPlayer.titleView.getText().toString());
        // The playing row's name takes the accent colour. The checks after next prove the tint
        // moves to the new row and leaves the old one.
        int accent = main.getResources().getColor(R.color.accent);
        assertEquals(accent, ((TextView) row(page, 0).findViewById(R.id.tv_name)).getCurrentTextColor());

        page.audioPlayer.nextButton.performClick();
        Jobs.idle();
        assertEquals(accent, ((TextView) row(page, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertFalse(accent == ((TextView) row(page, 0).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(name(row(page, 1)), page.audioPlayer.titleView.getText().toString());
        assertTrue(page.audioPlayer.playbackController.isPlaying());

        SeekBar seek = page.audioPlayer.seekBar;
        // setProgress does not call onStopTrackingTouch, so the test calls that listener by hand
        // to make the seek happen. The position is checked to within 100 ms of 1500, since
        // playback may move slightly past it.
        seek.setProgress(1500);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Jobs.idle();
        assertEquals(1500, page.audioPlayer.playbackController.mediaPlayer.getCurrentPosition(), 100);

        // A tap on play/pause pauses playback and clears the button's selected state with no idle
        // needed.
        page.audioPlayer.playPauseButton.performClick();
        assertFalse(page.audioPlayer.playbackController.isPlaying());
        assertFalse(page.audioPlayer.playPauseButton.isSelected());
    }

    @Test
    public void eachRowKeepsItsArtistAndItsAlbumArt() {
        grantStorage();
        AudioFragment page = open();
        // The path is the assertion message, so a failure shows what URI was stored for the album
        // art.
        AudioModel item = page.audioAdapter.getItems().get(0);
        assertEquals("Tester", item.artist);
        assertTrue(item.imagePath, item.imagePath.startsWith("content://media/external/audio/albumart/"));
    }

    @Test
    public void playingARowRunsOneProgressLoop() {
        grantStorage();
        AudioFragment page = open();
        row(page, 0).findViewById(R.id.view_info).performClick();
        Jobs.idle();
        assertTrue(page.audioPlayer.playbackController.isPlaying());
        int loops = 0;
        // Walks the main looper's pending messages through the platform's internal mMessages field
        // and each Message's next link. It counts the messages addressed to the player's handler.
        // Exactly one means starting playback scheduled a single update loop; a doubled loop would
        // show up as two queued messages.
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getTarget() == page.audioPlayer.handler) {
                loops++;
            }
        }
        assertEquals(1, loops);
    }

    /** Taps a row's "more" and the menu entry of that order (share 0, rename 1, delete 4). */
    private static void menu(AudioFragment page, int position, int order) {
        row(page, position).findViewById(R.id.iv_more).performClick();
        // Takes the popup the tap showed and calls its click listener directly with the item at
        // that index. The order argument must match the menu's item order.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(order));
        Jobs.idle();
    }

    @Test
    public void renameMovesTheFileAndTheRowFollows() throws Exception {
        // A third file with spaces in its name is added. Its list position is unknown, so the loop
        // searches by path and would throw IndexOutOfBoundsException if the file were not listed.
        File song = Jobs.make(Jobs.music(), "my mp3 song.mp3", "sine=duration=1");
        store.add(song);
        grantStorage();
        AudioFragment page = open();
        int position = 0;
        while (!page.audioAdapter.getItems().get(position).filePath.equals(song.getPath())) {
            position++;
        }
        menu(page, position, 1);
        // The rename dialog is prefilled with the name minus its .mp3 extension. Jobs.rename then
        // supplies the new name.
        assertEquals("my mp3 song", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_name)).getText().toString());
        Jobs.rename("renamed");

        // The extension is added back to the new name, the old file is gone, and the row at the
        // same position shows and holds the new path.
        File renamed = new File(Jobs.music(), "renamed.mp3");
        assertTrue(renamed.exists());
        assertFalse(song.exists());
        assertEquals("renamed.mp3", name(row(page, position)));
        assertEquals(renamed.getPath(), page.audioAdapter.getItems().get(position).filePath);
    }

    @Test
    public void deleteAsksTheSystemThenTheRowIsGone() throws Exception {
        grantStorage();
        AudioFragment page = open();
        // Kept before deletion so the remaining item can be checked against it.
        String doomed = page.audioAdapter.getItems().get(0).filePath;
        menu(page, 0, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delete).performClick();
        Jobs.idle();
        // Confirming makes the app ask the system through an IntentSender with request code 1000.
        // The result delivered later must carry the same code.
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(1000, request.requestCode);

        // The system's screen asks about the file's row; the user confirms, the system deletes.
        request.send();
        // send() starts the recorded intent. It carries the delete-request action and the file's
        // media row in its ClipData.
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.CREATE_DELETE_REQUEST_CALL, confirm.getAction());
        Uri row = confirm.getClipData().getItemAt(0).getUri();
        assertEquals(MediaUtils.getMediaId(doomed, main), ContentUris.parseId(row));
        // The test plays the system's part in this order: remove the row, remove the file, then
        // report RESULT_OK for code 1000. Doing it in that order means the list the page reads
        // back no longer holds the file.
        main.getContentResolver().delete(row, null, null);
        new File(doomed).delete();
        shadowOf(main).callOnActivityResult(1000, Activity.RESULT_OK, null);
        Jobs.idle();
        assertEquals(1, page.audioAdapter.getItemCount());
        assertFalse(doomed.equals(page.audioAdapter.getItems().get(0).filePath));
    }

    @Test
    public void deleteOfAMediaStoreUriAsksForThatRow() throws Exception {
        // Calls MediaUtils.deleteMedia directly, with a bare Activity and a content URI built from
        // the second file's media id. It checks that the delete request carries exactly that URI.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri song = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.getMediaId(second.getPath(), activity));
        MediaUtils.deleteMedia(activity, song, 1000);
        shadowOf(activity).getLastIntentSenderRequest().send();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(song, confirm.getClipData().getItemAt(0).getUri());
    }

    @Test
    @Config(shadows = FakeMediaScanner.class)
    public void shareSendsTheFile() {
        grantStorage();
        AudioFragment page = open();
        String path = page.audioAdapter.getItems().get(0).filePath;
        menu(page, 0, 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MediaUtils.getMediaId(path, main), ContentUris.parseId(stream));
    }

    /** Answers the system's permission screen that the app opened, as the user chose. */
    private void answer(int result) {
        // Robolectric records the permission request as a started activity holding the requested
        // names. The reply gives every name the same result and is delivered through
        // receiveResult, as the system screen would deliver it.
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        Jobs.idle();
    }

    @Test
    public void storageDeniedShowsTheButtonAndGrantedShowsTheList() {
        // With no grant, the page shows its permission button and lists nothing.
        AudioFragment page = open();
        assertEquals(View.VISIBLE, page.binding.button.getVisibility());
        assertEquals(0, page.audioAdapter.getItemCount());

        page.binding.button.performClick();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, page.binding.button.getVisibility());
        assertEquals(0, page.audioAdapter.getItemCount());

        page.binding.button.performClick();
        // The shadow grant comes before the answer, so the application's permission state agrees
        // with the granted result.
        grantStorage();
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, page.binding.button.getVisibility());
        assertEquals(View.VISIBLE, page.binding.recyclerView.getVisibility());
        assertEquals(2, page.audioAdapter.getItemCount());
    }
}
