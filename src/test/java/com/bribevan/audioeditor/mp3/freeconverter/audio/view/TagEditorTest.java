/*
 * Checks the tag editor on tones written straight by ffmpeg with title, artist, album and genre
 * tags. The fields must show those tags, and edits and clear buttons must land in a tagged copy,
 * read back through Jobs.probe and listed on the result screen. Other tests cover a name clash, a
 * deleted source, a WAV the picker refuses, and cancelling before or after the queued save runs.
 * Each save is followed by a second of main-looper idling before the checks.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
public class TagEditorTest {
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private File song(String name) throws Exception {
        File song = new File(Jobs.music(), name);
        // ffmpeg picks the container from the file's extension, so song("song.wav") yields a WAV
        // with the same tags.
        Jobs.run("ffmpeg", "-nostdin", "-f", "lavfi", "-i", "sine=duration=2", "-metadata", "title=Old title",
                "-metadata", "artist=Old artist", "-metadata", "album=Old album", "-metadata", "genre=Rock", song.getPath());
        Jobs.retrievable(song);
        return song;
    }

    private TagEditorActivity open(File song) throws Exception {
        return Jobs.open(Jobs.pick(home, "msg_extra_tag_editor", song), TagEditorActivity.class);
    }

    @Test
    public void showsTheTagsAndWritesATaggedCopy() throws Exception {
        TagEditorActivity screen = open(song("song.mp3"));
        assertEquals("Old title", screen.binding.etTitle.getText().toString());
        assertEquals("Old artist", screen.binding.etArtist.getText().toString());
        assertEquals("Old album", screen.binding.etAlbum.getText().toString());
        assertEquals("Rock", screen.binding.etGenre.getText().toString());

        screen.binding.etTitle.setText("New title");
        screen.binding.etArtist.setText("New artist");
        // Clearing and then appending proves the clear button empties the field; otherwise the
        // text would read "Old albumNew album".
        screen.binding.ivClearAlbum.performClick();
        screen.binding.etAlbum.append("New album");
        // Genre is only cleared, so the copy must carry an empty genre tag.
        screen.binding.ivClearGenre.performClick();
        screen.binding.etAlbumTitle.setText("The Band");
        screen.binding.etYear.setText("1999");
        screen.binding.etComment.setText("Recorded live");
        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename("tagged");
        // A second of idling lets the save's main-thread callbacks run before the file and dialog
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        File out = new File(Jobs.music(), "tagged.mp3");
        assertEquals("New title", Jobs.probe(out, "format_tags=title"));
        assertEquals("New artist", Jobs.probe(out, "format_tags=artist"));
        assertEquals("New album", Jobs.probe(out, "format_tags=album"));
        assertEquals("", Jobs.probe(out, "format_tags=genre"));
        // The field named etAlbumTitle ends up in the album_artist tag, and the year field ends up
        // in date.
        assertEquals("The Band", Jobs.probe(out, "format_tags=album_artist"));
        assertEquals("1999", Jobs.probe(out, "format_tags=date"));
        assertEquals("Recorded live", Jobs.probe(out, "format_tags=comment"));
        assertFalse(screen.progressDialog.dialog.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Bundle extras = result.getBundleExtra("msg_extra_bundle_result");
        assertEquals(List.of(out.getPath()), extras.getSerializable("msg_extra_data_result"));
        assertEquals(9, extras.getInt("param"));
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        File taken = Jobs.make(Jobs.music(), "taken.mp3", "sine=frequency=220:duration=1");
        long size = taken.length();
        TagEditorActivity screen = open(song("song.mp3"));
        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename("taken");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(screen.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(size, taken.length());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void thePickerRefusesAWav() throws Exception {
        // The tags are the same but the container is WAV, so the picker must show the
        // unsupported-format toast and open nothing.
        AudioActivity picker = Jobs.pick(home, "msg_extra_tag_editor", song("song.wav"));

        assertEquals(picker.getString(R.string.this_format_isnt_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        File song = song("song.mp3");
        TagEditorActivity screen = open(song);
        // The song is deleted after the screen has read its tags, so the failure comes from
        // writing the copy.
        song.delete();
        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename("lost");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Jobs.failed(screen, screen.progressDialog);
    }

    @Test
    public void cancelDropsTheSaveBeforeOrAfterItStarts() throws Exception {
        TagEditorActivity screen = open(song("song.mp3"));
        TestScheduler io = new TestScheduler();
        // From here on, work on the io scheduler runs only when io.triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename("early");
        // Early cancel: the dialog's title is tapped before the looper has run and before io work
        // is released.
        screen.progressDialog.binding.tvDialogTitle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        io.triggerActions();

        screen.binding.toolbarInclude.tvSave.performClick();
        Jobs.rename("late");
        // Late cancel: the main looper runs first, then the title is tapped, and io work is
        // released only afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.progressDialog.binding.tvDialogTitle.performClick();
        io.triggerActions();
        Jobs.idle();

        // Neither early.mp3 nor late.mp3 may exist, so the music folder must hold only the source.
        assertEquals(Set.of("song.mp3"), Set.of(Jobs.music().list()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
