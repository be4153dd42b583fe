/*
 * Drives the voice changer end to end under Robolectric. A 4-second tone is picked in the audio
 * picker, a preset row is tapped on the SoundChangerActivity that opens, and saving under a name
 * writes the output to the music folder. Each test then checks the folder, the progress dialog and
 * the intent that opens ResultActivity. The stop test swaps RxJava's io scheduler for a
 * TestScheduler, so the background steps run only when the test triggers them.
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        // Every test gets a fresh 4-second 440 Hz tone; the duration check below divides these 4
        // seconds by the preset's tempo.
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=4");
    }

    /** Picks the song in the picker and taps the preset at row. */
    private SoundChangerActivity open(int row) throws Exception {
        // A plain Activity is the screen that Jobs.pick opens the picker from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AudioActivity picker = Jobs.pick(home, "msg_extra_voice_changer", song);
        SoundChangerActivity screen = Jobs.open(picker, SoundChangerActivity.class);
        // row is the preset's adapter position, and its view holder must already exist, since
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        screen.binding.voiceRecommendList.findViewHolderForAdapterPosition(row).itemView.performClick();
        return screen;
    }

    private static void save(SoundChangerActivity screen, String name) {
        // Save is tapped first and the name is then entered through Jobs.rename, without an
        // extension; the output gains .mp3, so minions becomes minions.mp3.
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename(name);
    }

    @Test
    public void aPresetChangesTheVoiceAndOpensTheResult() throws Exception {
        SoundChangerActivity screen = open(3); // minions: tempo 1.2, pitch +9
        save(screen, "minions");

        File out = new File(Jobs.music(), "minions.mp3");
        // A tempo of 1.2 shortens 4 s to 4 / 1.2 ≈ 3.33 s, with 0.15 s of slack either way.
        assertEquals(4 / 1.2, Jobs.seconds(out), 0.15);
        // Only the source and the output may remain in the music folder.
        assertEquals(Set.of("minions.mp3", "song.mp3"), Set.of(Jobs.music().list()));
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // The result screen gets the output path list inside a bundle, and 8 as its param extra.
        assertEquals(8, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        SoundChangerActivity screen = open(0);
        save(screen, "taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        // An unchanged length shows that the existing taken.mp3 was not overwritten by the refused
        // save.
        assertEquals(size, taken.length());
        assertEquals(Set.of("song.mp3", "taken.mp3"), Set.of(Jobs.music().list()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void stopEndsTheWorkAndLeavesNoWav() throws Exception {
        SoundChangerActivity screen = open(1);
        TestScheduler io = new TestScheduler();
        // The handler is set after the screen is open and before saving, so the save's io work
        // queues on the TestScheduler and runs only at each triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        save(screen, "stopped");
        io.triggerActions(); // the conversion to wav
        Jobs.idle();
        // The first triggered step leaves the screen's tempFile on disk before Stop is pressed.
        assertTrue(screen.tempFile.exists());

        screen.progressDialog.binding.btStop.performClick();
        // The second trigger runs the io work queued after Stop, and two seconds of main-looper
        // time let delayed main-thread work finish before the checks.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(screen.progressDialog.dialog.isShowing());
        // Only song.mp3 remains, so no stopped.mp3 was written.
        assertEquals(Set.of("song.mp3"), Set.of(Jobs.music().list()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedConversionClosesTheDialogAndSaysSo() throws Exception {
        SoundChangerActivity screen = open(0);
        // Deleting the source after the screen is open and before saving makes the conversion
        // fail; Jobs.failed then checks the screen and its progress dialog.
        song.delete();
        save(screen, "lost");

        Jobs.failed(screen, screen.progressDialog);
    }
}
