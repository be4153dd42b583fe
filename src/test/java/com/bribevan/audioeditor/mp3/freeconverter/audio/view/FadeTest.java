/*
 * Tests the fade tool. `open` sets fade-in and fade-out lengths in milliseconds on a range bar
 * over a 6 s tone and taps Save, and the name step writes the output. The tests measure loudness
 * over short windows of the result to see each fade. The last case drives the in-screen preview
 * through its seek bar and a test player that reports a track length, and checks the volume at
 * points inside the fade-out.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.player.PlayerPresenter;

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
public class FadeTest {
    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // Six seconds leaves a steady middle between two 2 s fades.
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=6");
    }

    /** Picks the song for the fade tool, sets the fades (ms) on the range bar and taps Save. */
    private FadeActivity open(int fadeIn, int fadeOut) throws Exception {
        FadeActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_fade", song), FadeActivity.class);
        screen.binding.seekBar.setLeftProgress(fadeIn);
        // Right progress is measured from the start, so a fade-out of `fadeOut` ms sits at
        // `maxDuration` minus it. For example, with a `maxDuration` of 6000, `open(2000, 2000)`
        // sets left to 2000 and right to 4000.
        screen.binding.seekBar.setRightProgress(screen.maxDuration - fadeOut);
        screen.binding.toolbarInclude.tvSave.performClick();
        return screen;
    }

    @Test
    public void fadesInAndOutAndOpensTheResult() throws Exception {
        FadeActivity screen = open(2000, 2000);
        Jobs.rename("faded");

        File out = new File(Jobs.music(), "faded.mp3");
        // Fading must not change the length.
        assertEquals(Jobs.seconds(song), Jobs.seconds(out), 0.1);
        // The second starting at 2.5 s is the reference. The first and last 0.3 s lie inside the 2
        // s fades and must be more than 12 dB quieter.
        double middle = Jobs.meanVolume(out, 2.5, 1);
        assertTrue(Jobs.meanVolume(out, 0, 0.3) < middle - 12);
        assertTrue(Jobs.meanVolume(out, 5.7, 0.3) < middle - 12);
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(2, extras.getInt("param"));
    }

    @Test
    public void aFadeOutAloneLeavesTheOpeningAsItIs() throws Exception {
        open(0, 2000);
        Jobs.rename("fadedout");

        File out = new File(Jobs.music(), "fadedout.mp3");
        double middle = Jobs.meanVolume(out, 2.5, 1);
        // With no fade-in, the opening matches the middle within 1 dB.
        assertEquals(middle, Jobs.meanVolume(out, 0, 0.3), 1);
        assertTrue(Jobs.meanVolume(out, 5.7, 0.3) < middle - 12);
    }

    @Test
    public void noFadeIsRefused() throws Exception {
        FadeActivity screen = open(0, 0);

        // With both fades at zero, Save is refused with a toast and no dialog of any kind appears.
        assertEquals(screen.getString(R.string.select_the_part_to_Fade), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        // A 1 s fade-in alone is enough to pass the no-fade check and reach the name step.
        FadeActivity screen = open(1000, 0);
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        FadeActivity screen = open(1000, 0);
        song.delete();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.progressDialog);
    }

    @Test
    public void thePreviewSeekedIntoTheFadeOutPlaysPartlyFadedAndStaysSoAfterTheEnd() throws Exception {
        // Called before the screen opens, so its preview player is created with the reported
        // duration.
        Jobs.newPlayersAnswerDuration();
        FadeActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_fade", song), FadeActivity.class);
        screen.binding.seekBar.setLeftProgress(2000);
        screen.binding.seekBar.setRightProgress(screen.maxDuration - 2000);
        PlayerPresenter player = screen.playerController;
        player.playPauseButton.performClick();
        Jobs.idle();
        // The test player's tracks last 5 s, so the fade-out runs from 3 s to 5 s.
        SeekBar seek = player.seekBar;
        seek.setProgress(4000);
        // Progress 4000 is halfway through the fade-out. The stop-tracking callback is what seeks
        // the player, so it is called directly.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Jobs.idle();
        MediaPlayer media = player.playbackController.mediaPlayer;
        // Halfway through the fade-out the volume is (5000 - 4000) / 2000 = 0.5.
        assertEquals(0.5f, shadowOf(media).getLeftVolume(), 0.01f);

        // Advancing the main looper 2 s runs past the 5 s end, and playback must have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.playbackController.isPlaying());
        float atTheEnd = shadowOf(media).getLeftVolume();
        // Over a further 1.5 s of real time the volume must not move, so nothing keeps adjusting
        // it after playback ends.
        Thread.sleep(1500);
        assertEquals(atTheEnd, shadowOf(media).getLeftVolume(), 0f);
    }
}
