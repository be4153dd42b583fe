/*
 * Starts AudioPreviewActivity the way another app would, with a VIEW intent for an MP3 file. It
 * checks that playback starts at once, that the action button toggles play and pause along with
 * its icon, that a seek moves the player, and that the listen-more link opens MainActivity.
 */
package com.bribevan.audioeditor.mp3.freeconverter.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.SeekBar;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Jobs;

/** Another app hands over an audio file with a VIEW intent: the preview plays it. */
@RunWith(RobolectricTestRunner.class)
public class OpenAudioFileTest {

    private static int icon(AudioPreviewActivity screen) {
        // Reads, through Robolectric's shadow, which resource the button's drawable was made from,
        // so the icon can be compared with Android's play and pause drawables.
        return shadowOf(screen.binding.ivPlayerAction.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aViewIntentPlaysTheFileAndListenMoreOpensTheApp() throws Exception {
        Jobs.setUp();
        File song = Jobs.make(Jobs.music(), "shared song.mp3", "sine=frequency=440:duration=3");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/mpeg");
        // Resolving through the package manager proves that the manifest routes an audio/mpeg VIEW
        // intent to AudioPreviewActivity before the activity is built.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(AudioPreviewActivity.class.getName(), target.activityInfo.name);

        // The resolved target is set on the intent, so the activity receives the same explicit
        // intent the system would deliver.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        AudioPreviewActivity screen = Robolectric.buildActivity(AudioPreviewActivity.class, view).setup().get();
        Jobs.idle();
        assertEquals("shared song.mp3", screen.binding.tvSongTitle.getText().toString());
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(screen));

        screen.binding.ivPlayerAction.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(screen));
        screen.binding.ivPlayerAction.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(screen));

        SeekBar bar = screen.binding.seekbarMusic;
        // The listener is called directly with fromUser true, as a drag to 1500 ms would; the
        // player must then sit within 100 ms of 1500.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1500, true);
        Jobs.idle();
        assertEquals(1500, screen.mediaPlayer.getCurrentPosition(), 100);

        screen.binding.tvListenMore.performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
