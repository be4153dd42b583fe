/*
 * Robolectric tests for AudioCommands and AudioEffects that run the real ffmpeg and ffprobe
 * programs found on the path. sine() makes test input in a temporary folder, duration() reads
 * lengths with ffprobe, and loudness() decodes to raw mono PCM to measure RMS. Recorder captures
 * the FfmpegCallback calls so a test can check what AudioCommands reported. Length checks allow
 * 0.15 s either way.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import app.model.AudioMetadata;

@RunWith(RobolectricTestRunner.class)
public class AudioCommandsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Counts successes and keeps the last duration, the last progress time and the last failure.
     */
    static class Recorder implements FfmpegCallback {
        int duration, successes, lastTime;
        Exception failure;

        public void onSuccess() { successes++; }
        /**
         * Keeps only the time; the second value is ignored.
         */
        public void onProgress(int time, double value) { lastTime = time; }
        public void onFailure(Exception e) { failure = e; }
        public void onDuration(int ms) { duration = ms; }
    }

    private final AudioCommands commands = AudioCommands.getInstance();
    private final Recorder recorder = new Recorder();

    private static byte[] run(String... command) throws Exception {
        // Stderr is discarded so a full pipe cannot stall the process, and closing stdin leaves
        // nothing to wait for.
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads stdout to the end before waitFor, so the child never blocks on a full output pipe.
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        // A nonzero exit fails the test that called it.
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }

    private String sine(String name, int hz, int seconds) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        // lavfi's sine source gives a tone of the given pitch and length, and ffmpeg picks the
        // container from the file extension.
        run("ffmpeg", "-nostdin", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds, path);
        return path;
    }

    private String out(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    private static double duration(String path) throws Exception {
        // csv=p=0 prints only the number, e.g. "5.000000".
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** Root mean square of the mono 8 kHz samples between from and to seconds. */
    private static double loudness(String path, double from, double to) throws Exception {
        // Mono, 8 kHz, 16-bit little-endian samples to stdout, so second t starts at sample 8000*t
        // and byte 16000*t.
        byte[] pcm = run("ffmpeg", "-nostdin", "-v", "error", "-i", path, "-ac", "1", "-ar", "8000", "-f", "s16le", "-");
        double sum = 0;
        // From 2.5 to 3.5 gives samples 20000 to 28000, which is 8000 samples.
        int a = (int) (from * 8000), b = (int) (to * 8000);
        for (int i = a; i < b; i++) {
            // Masks the low byte and shifts the high byte, which keeps the sign of the 16-bit
            // sample.
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        return Math.sqrt(sum / (b - a));
    }

    @Test
    public void runReportsDurationProgressAndSuccess() throws Exception {
        String in = sine("a.mp3", 440, 5);
        commands.listener = recorder;
        assertEquals(0, commands.extractAudio(in, out("a.wav")));
        // The reported duration is in ms, so a 5-second tone must land between 4900 and 5200.
        assertTrue(recorder.duration > 4900 && recorder.duration < 5200);
        // Progress reached close to the end of the file.
        assertTrue(recorder.lastTime > 4900);
        assertEquals(1, recorder.successes);
        assertNull(recorder.failure);
    }

    @Test
    public void failedRunReachesOnFailure() throws Exception {
        String in = sine("a.mp3", 440, 1);
        commands.listener = recorder;
        // no command passes -y, so an output that exists makes ffmpeg refuse
        assertTrue(commands.extractAudio(in, in) != 0);
        assertEquals(0, recorder.successes);
        assertTrue(recorder.failure != null);
    }

    @Test
    public void cutAudioRemovesTheRangeBetweenStartAndEnd() throws Exception {
        String in = sine("a.mp3", 440, 10);
        // Each cut removes the span from start to end: (3,10) keeps the first 3 s, (0,4) keeps the
        // last 6 s, and (2,5) keeps 2+5 = 7 s.
        commands.cutAudio(in, out("head.mp3"), 3, 10, 10);
        commands.cutAudio(in, out("tail.mp3"), 0, 4, 10);
        commands.cutAudio(in, out("both.mp3"), 2, 5, 10);
        assertEquals(3, duration(out("head.mp3")), 0.15);
        assertEquals(6, duration(out("tail.mp3")), 0.15);
        assertEquals(7, duration(out("both.mp3")), 0.15);
    }

    @Test
    public void fadeAudioRisesFromAndFallsToSilence() throws Exception {
        String faded = out("f.wav");
        // The first and last 0.2 s must be under a tenth of the middle second's RMS.
        AudioEffects.getInstance().fadeAudio(sine("a.wav", 440, 6), faded, 2, 2, 6);
        double middle = loudness(faded, 2.5, 3.5);
        assertTrue(loudness(faded, 0, 0.2) < middle / 10);
        assertTrue(loudness(faded, 5.8, 6) < middle / 10);
        // At 1 s the sound is still rising, so it is quieter than the middle but not silent.
        assertTrue(loudness(faded, 1, 1.2) < middle);
    }

    @Test
    public void splitAudioWritesTwoPartsAtThePoint() throws Exception {
        // Splitting at 4.0 s writes two files named from the output with _00 and _01 added.
        commands.splitAudio(sine("a.mp3", 440, 10), out("s.mp3"), 4.0);
        assertEquals(4, duration(out("s_00.mp3")), 0.15);
        assertEquals(6, duration(out("s_01.mp3")), 0.15);
    }

    @Test
    public void mixAudioEndsWithTheLongestOrShortestInput() throws Exception {
        String a = sine("a.mp3", 440, 6), b = sine("b.mp3", 660, 3);
        // The last argument picks the length: true follows the longer input (6 s), false the
        // shorter (3 s).
        commands.mixAudio(a, b, out("long.mp3"), 1.0, 1.0, true);
        commands.mixAudio(a, b, out("short.mp3"), 1.0, 1.0, false);
        assertEquals(6, duration(out("long.mp3")), 0.15);
        assertEquals(3, duration(out("short.mp3")), 0.15);
    }

    @Test
    public void addMetadataWritesTheTagsWhateverQuotesTheNamesHold() throws Exception {
        AudioMetadata tags = new AudioMetadata();
        // The title holds a double quote and both file names hold single quotes, so argument
        // passing has to keep both intact.
        tags.title = "My Song (12\" Mix)";
        tags.artist = "Some Band";
        assertEquals(0, commands.addMetadata(sine("Don't stop.mp3", 440, 1), out("It's mine.mp3"), tags));
        String probed = new String(run("ffprobe", "-v", "error", "-show_entries", "format_tags=title,artist",
                "-of", "default=nw=1", out("It's mine.mp3")));
        // probed is the assert message, so a failure shows what ffprobe printed.
        assertTrue(probed, probed.contains("TAG:title=My Song (12\" Mix)") && probed.contains("TAG:artist=Some Band"));
    }
}
