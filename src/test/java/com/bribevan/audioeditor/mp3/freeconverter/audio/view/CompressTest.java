/*
 * Tests the compress tool. `compress` picks a file, clicks a channel radio button plus the 96 Kbps
 * and 22050 Hz buttons, taps Save, confirms the name and advances the main looper one second so
 * the delayed work runs. Tests then probe the written file's sample rate, channels and bit rate
 * and compare mean loudness with the source. The remaining cases cover an existing name, a source
 * deleted before saving, and Save with no track.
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=3");
    }

    /** Picks the file for compressing, checks the channel mode, 96 Kbps and 22050 Hz, saves as name. */
    private CompressActivity compress(File file, int channel, String name) throws Exception {
        CompressActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_compress", file), CompressActivity.class);
        // `channel` is a radio button id, `R.id.rb_mono` or `R.id.rb_stereo`.
        screen.findViewById(channel).performClick();
        screen.findViewById(R.id.rb_96_kbps).performClick();
        screen.findViewById(R.id.rb_22050_hz).performClick();
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename(name);
        // the work starts a second after the name is taken
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    @Test
    public void writesACopyWithTheChosenSettingsAndOpensTheResult() throws Exception {
        CompressActivity screen = compress(song, R.id.rb_mono, "small");

        File out = new File(Jobs.music(), "small.mp3");
        // The probed fields come back joined in the order requested: 22050 Hz, 1 channel and 96000
        // bit/s, matching the buttons clicked in `compress`.
        assertEquals("22050,1,96000", Jobs.probe(out, "stream=sample_rate,channels,bit_rate"));
        // Mean volume must stay within 1 dB of the source's.
        assertEquals(Jobs.meanVolume(song), Jobs.meanVolume(out), 1);
        assertFalse(screen.helper.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // This tool's result bundle must carry param 4.
        assertEquals(4, extras.getInt("param"));
    }

    @Test
    public void stereoKeepsBothChannels() throws Exception {
        // The pan filter sets the left channel to zero and gives the right one the tone. A stereo
        // output as loud as this source shows the right channel was neither dropped nor averaged
        // away.
        File rightOnly = Jobs.make(Jobs.music(), "right.mp3", "sine=frequency=440:duration=3,pan=stereo|c0=0*c0|c1=c0");
        compress(rightOnly, R.id.rb_stereo, "wide");

        File out = new File(Jobs.music(), "wide.mp3");
        // Stereo keeps two channels while the rate still drops to 22050 Hz.
        assertEquals("22050,2", Jobs.probe(out, "stream=sample_rate,channels"));
        assertEquals(Jobs.meanVolume(rightOnly), Jobs.meanVolume(out), 1);
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        // `compress` already waits the one second, so a late overwrite of the taken file would
        // show in the size check.
        CompressActivity screen = compress(song, R.id.rb_mono, "taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        CompressActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_compress", song), CompressActivity.class);
        // The source is deleted after the screen has it, and the one-second wait lets the delayed
        // work run and fail.
        song.delete();
        screen.binding.toolbar.tvSave.performClick();
        Jobs.rename("lost");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Jobs.failed(screen, screen.helper);
    }

    @Test
    public void withoutATrackSaveSaysSo() {
        CompressActivity screen = Robolectric.buildActivity(CompressActivity.class, new Intent()).setup().get();
        // Without a track the screen stays open, and Save answers with the `is_empty` toast.
        screen.binding.toolbar.tvSave.performClick();
        assertEquals(screen.getString(R.string.is_empty), ShadowToast.getTextOfLatestToast());
    }
}
