/*
 * Shared helpers for the job tests. They build sample media with the ffmpeg command-line tool,
 * measure results with ffprobe and volumedetect, set up a fake device (storage root, permissions,
 * FakeMediaStore) and drive screens the way a user would. setUp must run first: after it, RxJava
 * io work runs on the calling thread and every MediaPlayer source is accepted. Main-thread steps
 * take effect only after idle, which open, rename, tapRow and tap call themselves. ffmpeg and
 * ffprobe are found through the PATH, and run fails the test on any non-zero exit.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.audio.model.AudioModel;
import app.base.BaseDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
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
        // trampoline runs each task on the thread that subscribes, so a subscribeOn(io) chain
        // finishes inside the app call that started it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ShadowMediaPlayer.setMediaInfoProvider(Jobs::mediaInfo);
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        // Every source reports 5000 ms of duration and no preparation delay, whatever the file
        // really holds.
        return new ShadowMediaPlayer.MediaInfo(5000, 0);
    }

    /** The app's output folder, Music/BRIBEVAN. */
    public static File music() {
        // After device(), the public Music folder lies under the temporary root, e.g.
        // .../0/Music/BRIBEVAN. An existing folder is kept.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "BRIBEVAN");
        dir.mkdirs();
        return dir;
    }

    /** Runs a command and returns its standard output; fails on a non-zero exit. */
    public static String run(String... command) throws Exception {
        // stderr is discarded so ffmpeg's progress log never fills a pipe and blocks the child.
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin gives any tool that reads input an immediate end of stream.
        p.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            // All output is read before waitFor, so a full stdout pipe cannot stall the child.
            in.transferTo(out);
        }
        // The message is the command joined by spaces, so a failed assertion names the command
        // that failed.
        assertEquals(String.join(" ", command), 0, p.waitFor());
        return out.toString().trim();
    }

    /** Makes a file with ffmpeg from a lavfi source, e.g. "sine=frequency=440:duration=5". */
    public static File make(File dir, String name, String lavfi) throws Exception {
        File file = new File(dir, name);
        // -y overwrites an existing file, and the output format follows the extension of name.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", lavfi, file.getPath());
        return file;
    }

    /** One stream or format entry as ffprobe shows it, e.g. "format=duration", "stream=channels". */
    public static String probe(File file, String entry) throws Exception {
        // Only the first audio stream is read. csv=p=0 prints the bare value, e.g. 5.000000 for
        // format=duration.
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", entry, "-of", "csv=p=0", file.getPath());
    }

    public static double seconds(File file) throws Exception {
        // A value that is not a number, such as a missing duration, makes parseDouble throw.
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Mean volume in dB over the whole file. */
    public static double meanVolume(File file) throws Exception {
        // anull passes the audio through unchanged, so only volumedetect acts.
        return meanVolume(file, "anull");
    }

    /** The model the picker hands a tool for a file. */
    public static AudioModel model(File file) throws Exception {
        AudioModel model = new AudioModel();
        model.filePath = file.getPath();
        // Drops the text after the last dot, so a.b.mp3 gives a.b. A name without a dot throws.
        model.songName = file.getName().substring(0, file.getName().lastIndexOf('.'));
        model.title = model.songName;
        // Milliseconds are rounded the same way FakeMediaStore.add rounds them, so the model and
        // the store's row agree.
        model.duration = Math.round(seconds(file) * 1000);
        return model;
    }

    /** A save that failed, as the user sees it: its progress dialog gone, save_failed shown, no result opened. */
    public static void failed(Activity screen, BaseDialog<?, ?> progress) {
        assertFalse("the progress dialog is still up", progress.dialog.isShowing());
        assertEquals(screen.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns. null means no start is still
        // waiting to be consumed.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    public static void idle() {
        // Runs the tasks now due on the main looper, without advancing the clock for delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity a caller's launcher asked for (the next started intent of host). */
    public static <T extends Activity> T open(Activity host, Class<T> type) {
        // Consumes the host's next started intent, so each call needs its own start.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible. The idle that follows runs
        // what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Types a name into the rename dialog on screen and taps its Save. */
    public static void rename(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no rename dialog", dialog);
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(name);
        // performClick runs the Save listener at once, and idle then lets the save's main-thread
        // steps follow.
        dialog.findViewById(R.id.tv_save).performClick();
        idle();
    }

    /** Mean volume in dB over length seconds from start. */
    public static double meanVolume(File file, double start, double length) throws Exception {
        File part = File.createTempFile("part", ".wav");
        // -ss before -i seeks the input, so start 1.5 with length 2 measures from 1.5 s to 3.5 s.
        // The slice is written to a new temporary .wav.
        run("ffmpeg", "-nostdin", "-y", "-ss", String.valueOf(start), "-t", String.valueOf(length), "-i", file.getPath(), part.getPath());
        return meanVolume(part);
    }

    /**
     * Opens the picker (AudioActivity) for a tool's action with file as the device's only audio,
     * storage granted, and taps its row; returns the picker, which has started the tool.
     */
    public static com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity pick(
            Activity host, String action, File file) throws Exception {
        // A fresh store holds only this file, so it is the device's only audio.
        FakeMediaStore.register().add(file);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity.launch(host, action);
        com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity picker =
                open(host, com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity.class);
        // Taps the first row the list has laid out. No idle follows, and the tool the tap started
        // is left for the caller to open.
        picker.binding.recyclerView.getChildAt(0).findViewById(R.id.view_info).performClick();
        return picker;
    }

    /**
     * Lets the host's MediaMetadataRetriever (Robolectric's answers only what a test registers)
     * read file as a device's does: its duration and its title, artist, album, album artist and
     * genre tags, as ffprobe reads them.
     */
    public static void retrievable(File file) throws Exception {
        String path = file.getPath();
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path,
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(seconds(file) * 1000)));
        String[] tags = {"title", "artist", "album", "album_artist", "genre"};
        // keys[i] is the key for tags[i], so both arrays must stay in the same order.
        int[] keys = {7, 2, 1, 13, 6}; // METADATA_KEY_TITLE, _ARTIST, _ALBUM, _ALBUMARTIST, _GENRE
        for (int i = 0; i < tags.length; i++) {
            String value = probe(file, "format_tags=" + tags[i]);
            // An empty answer means the tag is absent, and nothing is registered for it.
            if (!value.isEmpty()) {
                org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, keys[i], value);
            }
        }
    }

    /**
     * The device's storage as the picker sees it: a root ending in /0 (folders are the segments
     * after it), both storage permissions granted and the media provider registered.
     */
    public static FakeMediaStore device() throws Exception {
        // The last segment is always 0, e.g. /tmp/storage123/0. Each call makes a new temporary
        // root.
        java.nio.file.Path root = java.nio.file.Files.createTempDirectory("storage").resolve("0");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root);
        // The storage directory and the public directories point at the same root, so music() and
        // the files the tests make share it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(root);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The store is returned empty, so the test can add rows for the files it makes under the
        // root.
        return FakeMediaStore.register();
    }

    /** Taps the row the picker shows at position. */
    public static void tapRow(com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity picker, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // and that throws NullPointerException here.
        picker.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_info).performClick();
        idle();
    }

    /** Mean volume in dB after the given filters, e.g. "atrim=0:1,pan=mono|c0=c0" (left, first second). */
    public static double meanVolume(File file, String filters) throws Exception {
        // volumedetect prints its summary to the log, hence the merged stderr. -f null - decodes
        // the audio without writing any file.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-i", file.getPath(), "-af", filters + ",volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        // The exit code is not checked here; the value is taken from the log.
        p.waitFor();
        // 12 is the length of "mean_volume:". For "mean_volume: -20.5 dB", the tail is cut at "
        // dB" and trimmed to -20.5.
        String tail = log.substring(log.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf(" dB")).trim());
    }

    /**
     * A player not yet given a file answers getDuration with 0, as a device's does (Robolectric's
     * throws), so the header players can show a row before they load it. Call in @Before.
     */
    public static void newPlayersAnswerDuration() {
        // A source named none is registered with 0 ms of duration and no preparation delay.
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo(0, 0));
        // Each new player gets that source at once, so getDuration answers 0 until the app sets a
        // real file. Once setUp has run, that file then reports 5000 ms.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
    }

    /** Opens the picker for an action, as a home tile does, with the given files as the device's audio. */
    public static com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity picker(
            Activity host, String action, File... files) throws Exception {
        // Unlike pick, nothing is tapped; the caller chooses rows, e.g. with tapRow.
        FakeMediaStore store = FakeMediaStore.register();
        for (File file : files) {
            store.add(file);
        }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity.launch(host, action);
        return open(host, com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity.class);
    }

    /** The row of a list that shows a text (a song's name), once the list is laid out. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Advances the main clock by 100 ms and runs what falls due, so delayed list updates are
        // done before the search.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewsWithText matches any text that contains the search text, ignoring case, so
            // searching tone also matches a row that shows Tone 2.
            list.getChildAt(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        // Only laid-out children are searched, so a row scrolled out of view counts as absent.
        throw new AssertionError("no row shows " + text);
    }

    /** A finger put down on a view at (x, y) and lifted there. */
    public static void tap(android.view.View view, float x, float y) {
        // x and y are in the view's own coordinates. The up event comes 50 ms after the down, a
        // press short enough to count as a tap.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // View posts the click instead of running it on ACTION_UP, so the click takes effect only
        // in this idle.
        idle();
    }
}
