/*
 * Tests the equalizer tool. `open` picks a 3600 Hz tone, selects the Rock preset, raises the 3.6
 * kHz band by hand and taps Save. Tests then confirm the name and advance the main looper a second
 * so the delayed save runs. The output's mean loudness shows whether that band was applied. Other
 * cases cover an existing name, a source deleted before saving, and Save with no track.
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
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    private Activity home;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // The tone sits at 3600 Hz, the band the test raises, so the boost shows directly in mean
        // volume.
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=3600:duration=3");
    }

    private EqualizerActivity open() throws Exception {
        EqualizerActivity screen = Jobs.open(Jobs.pick(home, "msg_extra_equalizer", song), EqualizerActivity.class);
        // Rock is chosen first so the test can see the spinner turn to Custom once a band is
        // moved, while untouched bands keep Rock's values.
        screen.binding.spEqualizer.setSelection(screen.presetNames.indexOf("Rock"));
        Jobs.idle();
        // The 3.6 kHz bar is tapped at its top, +15 dB.
        Jobs.tap(screen.binding.eqBand3600hzSeekBar, 10, 0);
        screen.binding.toolbar.tvSave.performClick();
        return screen;
    }

    @Test
    public void liftsTheBandOfTheToneAndOpensTheResult() throws Exception {
        EqualizerActivity screen = open();
        // Moving one band switches the spinner to Custom but leaves the 60 Hz band at 5dB.
        assertEquals("Custom", screen.binding.spEqualizer.getSelectedItem());
        assertEquals("15dB", screen.binding.eqBand3600hzGainText.getText().toString());
        assertEquals("5dB", screen.binding.eqBand60hzGainText.getText().toString());
        Jobs.rename("bright");
        // The save runs a second after the name is confirmed, so the main looper is advanced
        // before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        File out = new File(Jobs.music(), "bright.mp3");
        assertTrue(out.exists());
        // Raising the tone's own band by 15 dB must lift its mean volume by 15 dB, within 2.
        assertEquals(Jobs.meanVolume(song) + 15, Jobs.meanVolume(out), 2);
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // This tool's result bundle must carry param 5.
        assertEquals(5, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        EqualizerActivity screen = open();
        Jobs.rename("taken");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        // The existing file keeps its size and no result screen starts.
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        EqualizerActivity screen = open();
        // The source is deleted after Save was tapped and before the name is confirmed, so the
        // delayed work fails.
        song.delete();
        Jobs.rename("lost");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Jobs.failed(screen, screen.progressDialog);
    }

    @Test
    public void withoutATrackSaveSaysSo() {
        EqualizerActivity screen = Robolectric.buildActivity(EqualizerActivity.class, new Intent()).setup().get();
        // Without a track, Save answers with the `is_empty` toast.
        screen.binding.toolbar.tvSave.performClick();
        assertEquals(screen.getString(R.string.is_empty), ShadowToast.getTextOfLatestToast());
    }
}
