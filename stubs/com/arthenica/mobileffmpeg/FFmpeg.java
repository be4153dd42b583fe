package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (mobile-ffmpeg is native Android code and is not served
 * here): hands each argument list on to Debian's ffmpeg, with stdin closed, and feeds its log and
 * progress lines to the callbacks set on Config.
 */
public class FFmpeg {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    /** ffmpeg prints "  Duration: ", the input's duration and the rest of that line as separate pieces. */
    private static final Pattern DURATION = Pattern.compile("(\\s*Duration: )(\\d+:\\d\\d:\\d\\d\\.\\d\\d)");

    private static volatile Process running;

    /** Runs ffmpeg with the arguments to its end on the calling thread and returns its exit code. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList(arguments));
        // Runs the system ffmpeg as a child process, while mobile-ffmpeg runs its bundled native
        // ffmpeg inside the app's own process.
        command.add(0, FFMPEG);
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            Config.log(e.getMessage());
            // A command that cannot start gives 1 here after logging the exception message; the
            // library has no separate process to start.
            return 1;
        }
        running = process;
        try {
            process.getOutputStream().close();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            for (int c = reader.read(); c != -1; c = reader.read()) {
                line.append((char) c);
                if (c == '\n' || c == '\r') {
                    deliver(line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) {
                deliver(line.toString());
            }
        } catch (IOException e) {
            // cancel() closes the streams as it stops the process
            process.destroy();
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return 255;
        } finally {
            running = null;
        }
    }

    /** Stops the running command; its execute then returns ffmpeg's exit code for the signal (255). */
    public static void cancel() {
        Process process = running;
        if (process != null) {
            process.destroy();
        }
    }

    private static void deliver(String line) {
        Matcher duration = DURATION.matcher(line);
        if (duration.lookingAt()) {
            Config.log(duration.group(1));
            Config.log(duration.group(2));
            Config.log(line.substring(duration.end()));
        } else {
            Config.log(line);
        }
        if (line.contains("time=") && line.contains("bitrate=")) {
            Config.statistics(line);
        }
    }
}
