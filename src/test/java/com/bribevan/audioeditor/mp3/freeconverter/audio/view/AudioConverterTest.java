/*
 * Drives the audio converter end to end under Robolectric. A plain host activity opens the picker
 * with the converter action, `convert` fills in and taps the convert dialog, and the tests then
 * inspect real files in the music folder. `convert` sets the `picker` field, which later
 * assertions read for its progress dialog and started intents, so it must run before them. The
 * cases cover a good conversion, refused names, stopping a running job and a conversion whose
 * source disappears.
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
import android.widget.EditText;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.dialog.ConvertDialog;

import java.io.File;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AudioConverterTest {
    private Activity host;
    /**
     * Set by `convert`, or directly in the failure test. Assertions read its dialog helper and
     * started intents through it.
     */
    private AudioActivity picker;
    private File song;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The description asks for a 3 s 440 Hz tone. The duration check compares against the
        // measured length of this file, not the literal 3 s.
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=3");
    }

    /** Taps file in the picker, types the name, picks the format in the convert dialog, converts. */
    private ConvertDialog convert(File file, String name, String format) throws Exception {
        picker = Jobs.pick(host, "msg_extra_audio_converter", file);
        Jobs.idle();
        ConvertDialog dialog = picker.convertDialog;
        dialog.binding.etName.setText(name);
        // The spinner position is the format's index in the dialog's own `formats` list, so the
        // format string must appear there. The first test pins that list's exact order.
        dialog.binding.spFormat.setSelection(dialog.formats.indexOf(format));
        Jobs.idle();
        // Convert is tapped only after the name and the spinner selection have settled, so the
        // dialog reads both.
        dialog.binding.tvConvert.performClick();
        Jobs.idle();
        return dialog;
    }

    @Test
    public void writesTheFileInTheChosenFormatAndOpensTheResult() throws Exception {
        ConvertDialog dialog = convert(song, "converted", "flac");
        // The whole list is compared, so adding, removing or reordering a format fails here and
        // shifts the index lookup in `convert`.
        assertEquals(List.of("aac", "wav", "m4a", "flac", "ogg"), dialog.formats);

        File out = new File(Jobs.music(), "converted.flac");
        // The codec is probed rather than trusting the extension. The length must match the source
        // within 0.1 s, so a truncated encode also fails.
        assertEquals("flac", Jobs.probe(out, "stream=codec_name"));
        assertEquals(Jobs.seconds(song), Jobs.seconds(out), 0.1);
        assertFalse(picker.dialogHelper.dialog.isShowing());
        Intent result = shadowOf(picker).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        // The converter's result bundle must carry param 11.
        assertEquals(11, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsOrNoNameIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.wav", "sine=frequency=220:duration=1");
        long size = taken.length();
        // The refused conversion must leave the existing file at its original size, which shows it
        // was not overwritten.
        ConvertDialog dialog = convert(song, "taken", "wav");
        assertEquals(picker.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());

        // An empty name is refused before any work starts: the dialog stays open and no activity
        // is launched.
        dialog.binding.etName.setText("");
        dialog.binding.tvConvert.performClick();
        assertEquals(picker.getString(R.string.all_input_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.dialog.isShowing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void stopEndsFfmpegAndRemovesThePartialFile() throws Exception {
        // With no IO scheduler handler, `Schedulers.io()` hands work to its normal background
        // threads, so the conversion keeps running while this thread polls.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // A 1200 s tone at 8000 Hz gives an encode long enough to still be under way when stop is
        // tapped.
        File input = Jobs.make(Jobs.music(), "long.wav", "sine=frequency=440:duration=1200:sample_rate=8000");
        File out = new File(Jobs.music(), "long.m4a");
        convert(input, "long", "m4a");
        // Polls up to 1000 times at 10 ms, about 10 s, for the output to appear, which shows the
        // encode has started.
        for (int i = 0; i < 1000 && !out.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(out.exists());

        // The title view of the progress dialog serves as the stop control.
        picker.dialogHelper.binding.tvDialogTitle.performClick();
        Jobs.idle();
        // Waits up to about 10 s until no process has the output path on its command line.
        for (int i = 0; i < 1000 && ffmpegWrites(out); i++) {
            Thread.sleep(10);
        }
        assertFalse(ffmpegWrites(out));
        assertFalse(out.exists());
        assertFalse(picker.dialogHelper.dialog.isShowing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /**
     * Scans every process visible to the JVM. A process whose command line cannot be read yields
     * an empty string and never matches.
     */
    private static boolean ffmpegWrites(File out) {
        return ProcessHandle.allProcesses().anyMatch(p -> p.info().commandLine().orElse("").contains(out.getPath()));
    }

    @Test
    public void aFailedConversionClosesTheDialogAndSaysSo() throws Exception {
        picker = Jobs.pick(host, "msg_extra_audio_converter", song);
        Jobs.idle();
        // The source is deleted after the picker has taken it but before converting, so the job
        // itself fails on the missing input.
        song.delete();
        picker.convertDialog.binding.etName.setText("lost");
        picker.convertDialog.binding.tvConvert.performClick();
        Jobs.idle();

        // The failure assertions are shared with the other tool tests and take the screen and its
        // progress dialog holder.
        Jobs.failed(picker, picker.dialogHelper);
    }
}
