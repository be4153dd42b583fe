package net.surina.soundtouch;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SoundTouch's Android JNI class (its native library is not served here): the
 * settings are kept on the instance and processFile hands the wav-to-wav run on to Debian's
 * soundstretch, whose -tempo is a change in percent and -pitch a change in semitones.
 */
public final class SoundTouch {
    private static final String SOUNDSTRETCH = "/usr/bin/soundstretch";
    private static volatile String errorString = "";

    private float tempo = 1.0f;
    private float pitchSemiTones = 0.0f;

    /** The first line soundstretch prints about itself, e.g. "SoundStretch v2.3.2 - ...". */
    public static String getVersionString() {
        // Gives soundstretch's first output line, not the bare library version that the JNI call
        // returns.
        List<String> command = new ArrayList<>();
        command.add(SOUNDSTRETCH);
        StringBuilder output = new StringBuilder();
        run(command, output);
        for (String line : output.toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                return line.trim();
            }
        }
        return "";
    }

    /** What went wrong in the last run that failed. */
    public static String getErrorString() {
        return errorString;
    }

    /** 1.0 keeps the tempo, 1.2 plays 20 % faster (the pitch stays). */
    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    /** Semitones up (positive) or down (negative); the tempo stays. */
    public void setPitchSemiTones(float pitch) {
        this.pitchSemiTones = pitch;
    }

    /** Writes outputFile (wav) from inputFile (wav) with the settings; 0 on success, else -1. */
    public int processFile(String inputFile, String outputFile) {
        List<String> command = new ArrayList<>();
        command.add(SOUNDSTRETCH);
        command.add(inputFile);
        command.add(outputFile);
        command.add("-tempo=" + (tempo - 1.0f) * 100.0f);
        command.add("-pitch=" + pitchSemiTones);
        StringBuilder output = new StringBuilder();
        int rc = run(command, output);
        if (rc != 0) {
            // soundstretch prints its banner first and the error last
            String[] lines = output.toString().trim().split("\n");
            errorString = "soundstretch exited with " + rc + ": " + lines[lines.length - 1].trim();
            return -1;
        }
        return 0;
    }

    /**
     * Runs the command to its end with stdin closed, puts what it printed into output and returns
     * its exit code, or -1 when it could not start or the thread was interrupted (which stops it).
     */
    private static int run(List<String> command, StringBuilder output) {
        File log = null;
        Process process = null;
        try {
            log = File.createTempFile("soundstretch", ".log");
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(log).start();
            process.getOutputStream().close();
            int rc = process.waitFor();
            output.append(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            return rc;
        } catch (IOException e) {
            output.append(e);
        } catch (InterruptedException e) {
            process.destroy();
            output.append("soundstretch was stopped");
            Thread.currentThread().interrupt();
        } finally {
            if (log != null) {
                log.delete();
            }
        }
        return -1;
    }
}
