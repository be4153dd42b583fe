/*
 * Drives the merge tool end to end under Robolectric. Songs generated in setUp are picked in merge
 * mode. The list is then reordered by a long-press drag and trimmed by a swipe, and Save plus a
 * name writes the joined file, which the tests measure by length and loudness. The private helpers
 * build gestures from raw MotionEvents, idling the main looper between steps so the list's touch
 * handling sees timed input. Other tests cover refusal of an empty list, an existing name, and a
 * source that vanishes before saving.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
// A screen tall enough to show every row, so that a drag stays inside the list.
@Config(qualifiers = "h800dp")
public class MergeTest {
    private Activity home;
    private File loud;
    private File quiet;
    private File extra;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        Jobs.newPlayersAnswerDuration();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // The three sources last 1, 2 and 3 seconds. Quiet differs from loud only in level, so the
        // mean-volume checks below can tell which one sits at a given time.
        loud = Jobs.make(Jobs.music(), "loud.mp3", "sine=frequency=440:duration=1");
        quiet = Jobs.make(Jobs.music(), "quiet.mp3", "sine=frequency=440:duration=2,volume=0.1");
        extra = Jobs.make(Jobs.music(), "extra.mp3", "sine=frequency=660:duration=3");
    }

    /** Picks the songs in the picker in merge mode, in this order, and taps Merge. */
    private MergeActivity open(String... names) throws Exception {
        // The order of the taps sets the order of the rows on the merge screen, and the tests rely
        // on that order when they drag.
        AudioActivity picker = Jobs.picker(home, "msg_extra_merge", loud, quiet, extra);
        for (String name : names) {
            Jobs.row(picker.binding.recyclerView, name).findViewById(R.id.view_info).performClick();
        }
        picker.binding.tvTitle.performClick();
        return Jobs.open(picker, MergeActivity.class);
    }

    /**
     * Every event of one gesture gets the same down time, so the list treats them as a single
     * touch sequence.
     */
    private static void touch(View list, int action, long down, float x, float y) {
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** A finger put on a row (held for a long press or not), moved by (dx, dy) and lifted. */
    private static void drag(RecyclerView list, String name, float dx, float dy, boolean longPress) {
        View row = Jobs.row(list, name);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, down, x, y);
        // Holding 1000 ms before moving lets a long press fire, which starts a drag; 20 ms is too
        // short for that, so the move becomes a swipe.
        ShadowLooper.idleMainLooper(longPress ? 1000 : 20, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            // The finger moves in ten steps of a tenth each, 20 ms apart. For example, dy = 1.3 on
            // rows of height h ends 1.3 h below the row's centre, which is 0.8 of the way into the
            // next row down.
            touch(list, MotionEvent.ACTION_MOVE, down, x + dx * row.getWidth() * i / 10, y + dy * row.getHeight() * i / 10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        touch(list, MotionEvent.ACTION_UP, down, x + dx * row.getWidth(), y + dy * row.getHeight());
        // A full second of idling lets the drag or swipe settle before the caller looks up rows
        // again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Swipes a row to the side and taps the Delete it reveals at the row's end. */
    private static void swipeAway(RecyclerView list, String name) {
        // Moves half a row width to the left without a long press.
        drag(list, name, -0.5f, 0, false);
        View row = Jobs.row(list, name);
        // Taps 10 px inside the right edge, at mid height.
        Jobs.tap(row, row.getWidth() - 10, row.getHeight() / 2f);
    }

    @Test
    public void joinsTheRowsInTheirOrderAndOpensTheResult() throws Exception {
        MergeActivity screen = open("loud", "quiet", "extra");
        RecyclerView list = screen.binding.rvList;
        // The rows are still loud, quiet, extra here, so tapping quiet's info starts playback of
        // index 1.
        Jobs.row(list, "quiet").findViewById(R.id.view_info).performClick();
        Jobs.idle();
        assertEquals(1, screen.audioPlayer.playbackController.currentIndex);
        assertTrue(screen.audioPlayer.playbackController.isPlaying());
        // Loud is long-pressed and moved 1.3 rows down onto quiet, so the order becomes quiet,
        // loud, extra. Removing extra then leaves two rows.
        drag(list, "loud", 0, 1.3f, true);
        swipeAway(list, "extra");
        assertEquals(2, screen.mergeAdapter.getItemCount());
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("joined");

        File out = new File(Jobs.music(), "joined.mp3");
        assertTrue(out.exists());
        // 2 s of quiet plus 1 s of loud gives 3 s.
        assertEquals(3, Jobs.seconds(out), 0.2);
        // quiet, then loud
        assertEquals(Jobs.meanVolume(quiet), Jobs.meanVolume(out, 0, 1.5), 2);
        // The window from 2.2 s to 2.8 s lies wholly in the loud part, which runs from 2 s to 3 s;
        // the tolerance is 2 dB.
        assertEquals(Jobs.meanVolume(loud), Jobs.meanVolume(out, 2.2, 0.6), 2);
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // The int extra "param" is pinned to the value this tool sends.
        assertEquals(7, extras.getInt("param"));
    }

    @Test
    public void nothingToJoinIsRefused() throws Exception {
        // Only loud is offered and none is tapped, so tapping the title must start nothing.
        AudioActivity picker = Jobs.picker(home, "msg_extra_merge", loud);
        picker.binding.tvTitle.performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());

        MergeActivity screen = open("loud");
        // Swiping away the only row leaves an empty list, so Save must show only the empty toast
        // and no dialog.
        swipeAway(screen.binding.rvList, "loud");
        screen.binding.toolbar.tvSave.performClick();
        assertEquals(screen.getString(R.string.is_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        MergeActivity screen = open("loud", "quiet");
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedMergeClosesTheDialogAndSaysSo() throws Exception {
        MergeActivity screen = open("loud", "quiet");
        // Deleting a source after the list is built makes the merge itself fail, not the picker.
        quiet.delete();
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.progressDialog);
    }
}
