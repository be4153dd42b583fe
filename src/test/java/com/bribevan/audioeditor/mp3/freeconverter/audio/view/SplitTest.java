/*
 * Checks the split tool on a generated 5 s tone. The split point is set on the seek bar and Save
 * is tapped, and a name N yields two files, N_00.mp3 and N_01.mp3, both listed on the result
 * screen. A point at either edge of the bar is refused, a clash on the first part's name stops
 * both parts, and a deleted source fails the job. Swapping the RxJava io scheduler for a
 * TestScheduler lets a cancel land before any work runs.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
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
public class SplitTest {
    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=5");
    }

    /** Picks the song for the split tool, sets the point (ms) on the seek bar and taps Save. */
    private SplitAudioActivity open(int point) throws Exception {
        SplitAudioActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_split", song), SplitAudioActivity.class);
        // The point is in ms from the start.
        screen.binding.rgSeekbar.setProgress(point);
        screen.binding.toolbar.tvSave.performClick();
        return screen;
    }

    @Test
    public void writesBothPartsAndListsThemOnTheResult() throws Exception {
        SplitAudioActivity screen = open(2000);
        Jobs.rename("parts");

        File first = new File(Jobs.music(), "parts_00.mp3");
        File second = new File(Jobs.music(), "parts_01.mp3");
        // A point at 2000 ms on 5 s gives a first part of 2 s and a second of 3 s, which together
        // make the source length.
        assertEquals(2, Jobs.seconds(first), 0.1);
        assertEquals(Jobs.seconds(song), Jobs.seconds(first) + Jobs.seconds(second), 0.1);
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(first.getPath(), second.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(1, extras.getInt("param"));
    }

    @Test
    public void aPointAtTheStartOrTheEndIsRefused() throws Exception {
        SplitAudioActivity screen = open(0);
        assertEquals(screen.getString(R.string.select_the_part_to_split), ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next check cannot pass on the toast from the first
        // tap.
        ShadowToast.reset();

        // getMax() puts the point at the very end, which would leave an empty second part.
        screen.binding.rgSeekbar.setProgress(screen.binding.rgSeekbar.getMax());
        screen.binding.toolbar.tvSave.performClick();
        assertEquals(screen.getString(R.string.select_the_part_to_split), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        // Only the first part's name is taken, yet the save must write neither part.
        File taken = Jobs.make(Jobs.music(), "taken_00.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        SplitAudioActivity screen = open(2000);
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertFalse(new File(Jobs.music(), "taken_01.mp3").exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSplitClosesTheDialogAndSaysSo() throws Exception {
        SplitAudioActivity screen = open(2000);
        song.delete();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.progressDialog);
    }

    @Test
    public void cancelDropsTheSplit() throws Exception {
        SplitAudioActivity screen = open(2000);
        TestScheduler io = new TestScheduler();
        // The scheduler is installed after the screen is open but before the name is given, so the
        // split queued on io waits until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Jobs.rename("parts");
        // The test cancels through the dialog's title view while the job is still queued.
        screen.progressDialog.binding.tvDialogTitle.performClick();
        // Releasing the queued work after the cancel must still write no file.
        io.triggerActions();
        Jobs.idle();

        assertFalse(new File(Jobs.music(), "parts_00.mp3").exists());
        assertFalse(screen.progressDialog.dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutATrackTheScreenCloses() {
        // A bare Intent holds no track, so the screen finishes during setup.
        SplitAudioActivity screen = Robolectric.buildActivity(SplitAudioActivity.class, new Intent()).setup().get();
        assertTrue(screen.isFinishing());
    }
}
