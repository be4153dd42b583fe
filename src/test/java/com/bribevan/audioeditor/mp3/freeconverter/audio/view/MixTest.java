/*
 * Checks the mix tool on two generated tones of 2 and 4 seconds, picked in mix mode. The shorter
 * one is made the main row and each row's volume bar is set by a tap. Saving must then write a
 * file as long as the main row, at the level the test expects. Other tests cover an existing name,
 * a source deleted before saving, and a launch with no tracks.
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
import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MixTest {
    private Activity home;
    private File voice;
    private File music;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        voice = Jobs.make(Jobs.music(), "voice.mp3", "sine=frequency=440:duration=2");
        music = Jobs.make(Jobs.music(), "music.mp3", "sine=frequency=880:duration=4");
    }

    private MixActivity open() throws Exception {
        // Both rows are tapped in the picker, in this order, before the title opens the mix
        // screen.
        AudioActivity picker = Jobs.picker(home, "msg_extra_mix", voice, music);
        Jobs.row(picker.binding.recyclerView, "voice").findViewById(R.id.view_info).performClick();
        Jobs.row(picker.binding.recyclerView, "music").findViewById(R.id.view_info).performClick();
        picker.binding.tvTitle.performClick();
        return Jobs.open(picker, MixActivity.class);
    }

    @Test
    public void mixesForAsLongAsTheMainRowAndOpensTheResult() throws Exception {
        MixActivity screen = open();
        // The longer track starts as main: the user taps it, then makes the shorter one main instead.
        Jobs.row(screen.binding.rvMix, "music").findViewById(R.id.tv_name).performClick();
        Jobs.row(screen.binding.rvMix, "voice").findViewById(R.id.tv_name).performClick();
        // The voice is turned up to 2x, the music down to 0.5x.
        SeekBar voiceVolume = Jobs.row(screen.binding.rvMix, "voice").findViewById(R.id.sb_mix_audio);
        // A tap one pixel inside the right end drives the bar to about its maximum, while 0.2 of
        // the width sets the music row's bar low.
        Jobs.tap(voiceVolume, voiceVolume.getWidth() - 1, 5);
        SeekBar musicVolume = Jobs.row(screen.binding.rvMix, "music").findViewById(R.id.sb_mix_audio);
        Jobs.tap(musicVolume, musicVolume.getWidth() * 0.2f, 5);
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("duet");

        File out = new File(Jobs.music(), "duet.mp3");
        assertTrue(out.exists());
        // The output length follows the main row: voice is 2 s and music 4 s, so the result is 2
        // s, not 4.
        assertEquals(2, Jobs.seconds(out), 0.2);
        // amix halves each input and the stereo copy is 3 dB down: the voice at 2x and the music at
        // 0.5x come out 3.5 dB under the voice alone (both at 1x, 7 dB under).
        assertEquals(Jobs.meanVolume(voice) - 3.5, Jobs.meanVolume(out), 1);
        assertFalse(screen.dialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // The int extra is pinned to the value this tool sends.
        assertEquals(12, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        MixActivity screen = open();
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedMixClosesTheDialogAndSaysSo() throws Exception {
        MixActivity screen = open();
        // The voice file goes away after the screen has loaded it, so only the mix step can fail.
        voice.delete();
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.dialog);
    }

    @Test
    public void withFewerThanTwoTracksTheScreenCloses() {
        // A bare Intent carries no tracks, which counts as fewer than two, so the screen must
        // finish during setup.
        MixActivity screen = Robolectric.buildActivity(MixActivity.class, new Intent()).setup().get();
        assertTrue(screen.isFinishing());
    }
}
