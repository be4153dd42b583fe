/*
 * Checks the 3D conversion started from the picker. The song is picked for the 3D action, and the
 * dialog's seekbar sets the seconds per turn. Converting writes a stereo copy whose loudness moves
 * between channels, then starts ResultActivity with the new path. Empty or taken names are refused
 * without touching any file, and a conversion whose source has vanished is reported as failed.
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

import app.audio.dialog.Audio3dDialog;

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
public class Audio3dTest {
    private Activity host;
    private AudioActivity picker;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The source name keeps an apostrophe, and the output name checked in the first test
        // carries it through.
        song = Jobs.make(Jobs.music(), "Don't stop.mp3", "sine=frequency=440:duration=4");
    }

    /** Taps the song in the picker and sets the seconds per turn in the 3D dialog. */
    private Audio3dDialog open(int seconds) throws Exception {
        picker = Jobs.pick(host, "msg_extra_audio_3d", song);
        Audio3dDialog dialog = picker.audio3dDialog;
        dialog.binding.rgSeekbar.setProgress(seconds);
        return dialog;
    }

    @Test
    public void writesARotatingStereoCopyAndOpensTheResult() throws Exception {
        Audio3dDialog dialog = open(2);
        assertEquals("2", dialog.binding.tvProgress.getText().toString());
        dialog.binding.tvConvert.performClick();
        Jobs.idle();

        // The output is named from the source name plus _Audio_3D. It must be two-channel and as
        // long as the source to within 0.1 seconds.
        File out = new File(Jobs.music(), "Don't stop_Audio_3D.mp3");
        assertEquals("2", Jobs.probe(out, "stream=channels"));
        assertEquals(Jobs.seconds(song), Jobs.seconds(out), 0.1);
        // Each pan filter keeps a single channel. With two seconds per turn, the window at
        // 0.25–0.75 s and the window one second later are half a turn apart. So the louder channel
        // must swap between them, each time by more than 10 in meanVolume's units.
        String left = "pan=mono|c0=c0", right = "pan=mono|c0=c1";
        assertTrue(Jobs.meanVolume(out, "atrim=0.25:0.75," + left) > Jobs.meanVolume(out, "atrim=0.25:0.75," + right) + 10);
        assertTrue(Jobs.meanVolume(out, "atrim=1.25:1.75," + right) > Jobs.meanVolume(out, "atrim=1.25:1.75," + left) + 10);
        // After success the progress dialog is closed and ResultActivity receives a list holding
        // only the output path, plus the param value checked as given.
        assertFalse(picker.dialogHelper.dialog.isShowing());
        Intent result = shadowOf(picker).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(13, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsOrNoNameIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        // The size is recorded to show that the refused conversion left the existing file
        // untouched.
        long size = taken.length();
        Audio3dDialog dialog = open(5);
        dialog.binding.etName.setText("taken");
        dialog.binding.tvConvert.performClick();
        assertEquals(picker.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());

        dialog.binding.etName.setText("");
        dialog.binding.tvConvert.performClick();
        assertEquals(picker.getString(R.string.all_input_name), ShadowToast.getTextOfLatestToast());
        // After both refusals the dialog stays open and no activity was started.
        assertTrue(dialog.dialog.isShowing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aFailedConversionClosesTheDialogAndSaysSo() throws Exception {
        Audio3dDialog dialog = open(2);
        // Deleting the source after it was picked makes the conversion fail. Jobs.failed then
        // checks the resulting state of the picker and its dialog helper.
        song.delete();
        dialog.binding.tvConvert.performClick();
        Jobs.idle();

        Jobs.failed(picker, picker.dialogHelper);
    }
}
