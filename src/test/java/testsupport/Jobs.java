package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.audio.model.AudioModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the job tests share: audio made with ffmpeg, measured with ffprobe, and a user's steps.
 * The app's background work runs in place (RxJava's io scheduler), its main-thread steps when the
 * main looper is idled.
 */
public final class Jobs {

    private Jobs() {
    }

    /** Runs background work in place and lets the player accept every file. Call in @Before. */
    public static void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ShadowMediaPlayer.setMediaInfoProvider(Jobs::mediaInfo);
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        return new ShadowMediaPlayer.MediaInfo(5000, 0);
    }

    /** The app's output folder, Music/BRIBEVAN. */
    public static File music() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "BRIBEVAN");
        dir.mkdirs();
        return dir;
    }

    /** Runs a command and returns its standard output; fails on a non-zero exit. */
    public static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(String.join(" ", command), 0, p.waitFor());
        return out.toString().trim();
    }

    /** Makes a file with ffmpeg from a lavfi source, e.g. "sine=frequency=440:duration=5". */
    public static File make(File dir, String name, String lavfi) throws Exception {
        File file = new File(dir, name);
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", lavfi, file.getPath());
        return file;
    }

    /** One stream or format entry as ffprobe shows it, e.g. "format=duration", "stream=channels". */
    public static String probe(File file, String entry) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", entry, "-of", "csv=p=0", file.getPath());
    }

    public static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Mean volume in dB over the whole file. */
    public static double meanVolume(File file) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        String tail = log.substring(log.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf(" dB")).trim());
    }

    /** The model the picker hands a tool for a file. */
    public static AudioModel model(File file) throws Exception {
        AudioModel model = new AudioModel();
        model.filePath = file.getPath();
        model.songName = file.getName().substring(0, file.getName().lastIndexOf('.'));
        model.title = model.songName;
        model.duration = Math.round(seconds(file) * 1000);
        return model;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity a caller's launcher asked for (the next started intent of host). */
    public static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Types a name into the rename dialog on screen and taps its Save. */
    public static void rename(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no rename dialog", dialog);
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(name);
        dialog.findViewById(R.id.tv_save).performClick();
        idle();
    }

    /**
     * A player not yet given a file answers getDuration with 0, as a device's does (Robolectric's
     * throws), so the header players can show a row before they load it. Call in @Before.
     */
    public static void newPlayersAnswerDuration() {
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
    }
}
