/*
 * Checks the set-volume tool on a generated 3 s tone. The screen is started straight from a plain
 * activity with a model of the tone, and open sets the factor and taps Save, so each test then
 * only gives a name. Success is measured as a change in mean volume; other tests cover an existing
 * name and a deleted source.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class SetVolumeTest {
    /**
     * A plain activity used only as the origin that starts the tool screen.
     */
    private Activity picker;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        picker = Robolectric.buildActivity(Activity.class).setup().get();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=3");
    }

    private SetVolumeActivity open(float factor) throws Exception {
        SetVolumeActivity.start(picker, Jobs.model(song));
        SetVolumeActivity screen = Jobs.open(picker, SetVolumeActivity.class);
        screen.binding.rgSeekbar.setProgress(factor);
        // Save is tapped here, so callers only answer the naming step.
        screen.binding.toolbar.tvSave.performClick();
        return screen;
    }

    @Test
    public void writesALouderCopyAndOpensTheResult() throws Exception {
        SetVolumeActivity screen = open(2f);
        Jobs.rename("louder");

        File out = new File(Jobs.music(), "louder.mp3");
        assertTrue(out.exists());
        // A factor of 2 is 20 × log10(2) ≈ 6 dB louder, checked to within 1 dB.
        assertEquals(Jobs.meanVolume(song) + 6, Jobs.meanVolume(out), 1);
        assertFalse(screen.loadingDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(3, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        // 0.5 is used here only so the save gets as far as the name check.
        SetVolumeActivity screen = open(0.5f);
        Jobs.rename("taken");

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        SetVolumeActivity screen = open(2f);
        // The source disappears after the screen has it but before the name is given, so the
        // failure comes from the save itself.
        song.delete();
        Jobs.rename("lost");

        Jobs.failed(screen, screen.loadingDialog);
    }
}
