/*
 * Tests the change-speed tool. The picker hands a 4 s tone to `ChangeSpeedActivity`, `open` drags
 * the speed bar to its right end and taps Save, and confirming a new name must write a copy half
 * as long and open the result screen. A MediaPlayer shadow, installed for the whole class through
 * `@Config`, remembers the playback parameters so the preview speed can be read back. Other cases
 * cover an existing name, a source deleted before saving, and a screen started without a track.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChangeSpeedTest.SpeedKeepingPlayer.class)
public class ChangeSpeedTest {
    /** Robolectric's player, keeping the playback speed the preview is given. */
    @Implements(MediaPlayer.class)
    public static class SpeedKeepingPlayer extends ShadowMediaPlayer {
        /**
         * Stays null until the activity sets params, and the getter returns null before that.
         */
        private PlaybackParams params;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }
    }

    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=4");
    }

    /** Picks the song for the tool, drags the speed bar to its right end (2x) and taps Save. */
    private ChangeSpeedActivity open() throws Exception {
        ChangeSpeedActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_change_speed", song), ChangeSpeedActivity.class);
        BubbleSeekBar bar = screen.binding.rgSeekbarSpeed;
        // A tap at the bar's full width and mid height lands on its right end, which this test
        // expects to mean 2x.
        Jobs.tap(bar, bar.getWidth(), bar.getHeight() / 2f);
        screen.binding.toolbarInclude.tvSave.performClick();
        return screen;
    }

    @Test
    public void writesAFasterCopyAndOpensTheResult() throws Exception {
        ChangeSpeedActivity screen = open();
        // The preview player must already run at 2x before the name is confirmed.
        assertEquals(2f, screen.playerController.playbackController.mediaPlayer.getPlaybackParams().getSpeed(), 0.01);
        Jobs.rename("faster");

        File out = new File(Jobs.music(), "faster.mp3");
        // At 2x the 4 s tone becomes about 2 s, within 0.1 s.
        assertEquals(Jobs.seconds(song) / 2, Jobs.seconds(out), 0.1);
        assertFalse(screen.helper.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // This tool's result bundle must carry param 6.
        assertEquals(6, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        ChangeSpeedActivity screen = open();
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        // The existing file keeps its size and no result screen starts.
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        ChangeSpeedActivity screen = open();
        // The input is deleted after the screen has opened and Save was tapped, so the save work
        // itself fails.
        song.delete();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.helper);
    }

    @Test
    public void withoutATrackTheScreenCloses() {
        ChangeSpeedActivity screen = Robolectric.buildActivity(ChangeSpeedActivity.class, new Intent()).setup().get();
        // With no track in the intent, the activity finishes during setup.
        assertTrue(screen.isFinishing());
    }
}
