/*
 * Covers the remove-part tool on a generated 5 s tone. The range is set through the two thumbs of
 * the seek bar, and the preview is checked to jump over it. The saved file must be as long as the
 * song minus the range. Ranges at the start, at the end and over the whole file check the edges,
 * and two more tests check an existing name and a source deleted before saving.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class RemovePartTest {
    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=5");
    }

    /** Picks the song for the tool and sets the range (ms from the start, ms before the end). */
    private RemovePartActivity open(int start, int beforeEnd) throws Exception {
        RemovePartActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_remove_part", song), RemovePartActivity.class);
        screen.binding.seekBar.setLeftProgress(start);
        // The right thumb is placed beforeEnd ms short of maxProgress. For example, open(1000,
        // 2000) on the 5 s song marks 1000 to 3000 ms.
        screen.binding.seekBar.setRightProgress(screen.maxProgress - beforeEnd);
        return screen;
    }

    private File save(RemovePartActivity screen, String name) {
        // Taps Save, then gives the name; the file is checked under that name with .mp3 added.
        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename(name);
        return new File(Jobs.music(), name + ".mp3");
    }

    @Test
    public void removesTheMiddleAndOpensTheResult() throws Exception {
        RemovePartActivity screen = open(1000, 2000);
        screen.findViewById(R.id.iv_play_pause).performClick();
        // Playing 1.6 s from the start or from 1000 ms would still end short of 3000 ms. A
        // position past endProgress therefore proves the player jumped over the range.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // the preview has skipped the range it plays into
        assertTrue(screen.playerController.playbackController.mediaPlayer.getCurrentPosition() > screen.endProgress);
        File out = save(screen, "cut");

        // 5 s minus the 2 s range.
        assertEquals(Jobs.seconds(song) - 2, Jobs.seconds(out), 0.1);
        assertFalse(screen.loadingDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(2, extras.getInt("param"));
    }

    @Test
    public void removesFromTheStart() throws Exception {
        // Removing 0 to 2000 ms leaves the last 3 s.
        File out = save(open(0, 3000), "tail");
        assertEquals(3, Jobs.seconds(out), 0.1);
    }

    @Test
    public void removesToTheEnd() throws Exception {
        // Removing 2000 ms to the end leaves the first 2 s.
        File out = save(open(2000, 0), "head");
        assertEquals(2, Jobs.seconds(out), 0.1);
    }

    @Test
    public void theWholeFileIsRefused() throws Exception {
        // Both thumbs at the ends mark the whole file, so save must stop at a toast before any
        // dialog opens.
        RemovePartActivity screen = open(0, 0);
        screen.binding.toolbarInclude.tvSave.performClick();

        assertEquals(screen.getString(R.string.select_the_part_to_remove), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        // Any valid range works here; the name clash alone must stop the save and leave taken.mp3
        // at its original size.
        RemovePartActivity screen = open(1000, 1000);
        save(screen, "taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        RemovePartActivity screen = open(1000, 1000);
        song.delete();
        save(screen, "lost");

        Jobs.failed(screen, screen.loadingDialog);
    }
}
