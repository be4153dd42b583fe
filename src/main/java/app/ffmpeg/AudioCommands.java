/*
 * Builds FFmpeg argument arrays for audio jobs and hands each one to the inherited execute,
 * returning its code: 0 on success, 255 for an empty array or a thrown error, and otherwise
 * FFmpeg's own code. All callers use the one instance from getInstance, so the inherited listener
 * is shared and must be set before a call to receive that call's events.
 */
package app.ffmpeg;

import android.text.TextUtils;
import android.util.Log;

import app.model.AudioMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioCommands extends FfmpegExecutor {
    public static AudioCommands instance;
    /**
     * Maps a preset name to five gains in decibels, which applyEqualizer reads in order for the
     * 60, 230, 910, 3600 and 14000 Hz bands; keys are lowercase with spaces and must match
     * exactly.
     */
    public static Map<String, List<Integer>> equalizerPresets;

    // Gains of the five equalizer bands for each preset
    static {
        equalizerPresets = new HashMap<>();
        equalizerPresets.put("normal", Arrays.asList(0, 0, 0, 0, 0));
        equalizerPresets.put("classical", Arrays.asList(5, 3, -2, 4, 4));
        equalizerPresets.put("dance", Arrays.asList(6, 0, 2, 4, 1));
        equalizerPresets.put("folk", Arrays.asList(3, 0, 0, 2, -1));
        equalizerPresets.put("heavy metal", Arrays.asList(4, 1, 9, 3, 0));
        equalizerPresets.put("hip hop", Arrays.asList(5, 3, 0, 1, 3));
        equalizerPresets.put("jazz", Arrays.asList(4, 2, -2, 4, 4));
        equalizerPresets.put("pop", Arrays.asList(-1, 2, 5, 1, -2));
        equalizerPresets.put("rock", Arrays.asList(5, 3, -1, 3, 5));
    }

    /**
     * The class lock ensures only one instance is created even if several threads call this at
     * once.
     */
    public static AudioCommands getInstance() {
        synchronized (AudioCommands.class) {
            if (instance == null) {
                instance = new AudioCommands();
            }
        }
        return instance;
    }


    /**
     * Copies both inputs without re-encoding and marks the first video stream, the image, as
     * attached_pic so it serves as cover art; -map_metadata -1 drops all input tags, leaving only
     * the seven fields set here.
     */
    public int addCover(String audioPath, String outputPath, AudioMetadata audioMetadata) {
        String[] command = {"-i", audioPath, "-i", audioMetadata.coverPath,
                "-map", "0", "-map", "1",
                "-c", "copy", "-disposition:v:0", "attached_pic",
                "-map_metadata", "-1",
                "-metadata", "title=" + audioMetadata.title,
                "-metadata", "artist=" + audioMetadata.artist,
                "-metadata", "album_artist=" + audioMetadata.albumArtist,
                "-metadata", "album=" + audioMetadata.album,
                "-metadata", "date=" + audioMetadata.year,
                "-metadata", "genre=" + audioMetadata.genre,
                "-metadata", "comment=" + audioMetadata.comment,
                outputPath};
        return execute(command);
    }

    /**
     * Writes the same tags as addCover but adds no cover and no -c copy, so FFmpeg picks codecs
     * from the output name and re-encodes.
     */
    public int addMetadata(String audioPath, String outputPath, AudioMetadata audioMetadata) {
        String[] command = {"-i", audioPath,
                "-map_metadata", "-1",
                "-metadata", "title=" + audioMetadata.title,
                "-metadata", "artist=" + audioMetadata.artist,
                "-metadata", "album_artist=" + audioMetadata.albumArtist,
                "-metadata", "album=" + audioMetadata.album,
                "-metadata", "date=" + audioMetadata.year,
                "-metadata", "genre=" + audioMetadata.genre,
                "-metadata", "comment=" + audioMetadata.comment,
                outputPath};
        return execute(command);
    }

    /**
     * A single -segment_times value splits the audio in two at segmentTime seconds, copied and
     * without video; output names get a two-digit counter, e.g. /x/a.mp3 gives /x/a_00.mp3 and
     * /x/a_01.mp3.
     */
    public int splitAudio(String audioPath, String outputPath, double segmentTime) {
        String commandPrefix = outputPath.substring(0, outputPath.lastIndexOf(".")) + "_%02d.";
        String extension = "mp3";
        try {
            extension = outputPath.substring(outputPath.lastIndexOf(".") + 1);
        } catch (Exception ignored) {
        }
        String[] command = {"-i", audioPath, "-f", "segment", "-segment_times", String.valueOf(segmentTime),
                "-c", "copy", "-vn", commandPrefix + extension};
        return execute(command);
    }

    public int extractAudio(String audioPath, String outputPath) {
        String[] command = {"-i", audioPath, "-vn", outputPath};
        return execute(command);
    }

    /**
     * Each input is scaled by its factor before amix merges them; equivalentEnd true runs to the
     * end of the longer input, false stops at the shorter one. The output is forced to two
     * channels.
     */
    public int mixAudio(String audio1Path, String audio2Path, String outputPath,
                        double audio1Volume, double audio2Volume, Boolean equivalentEnd) {
        String[] command = {"-i", audio1Path, "-i", audio2Path,
                "-filter_complex", "[0:a]volume=" + audio1Volume + "[a0]; "
                + "[1:a]volume=" + audio2Volume + "[a1]; "
                + "[a0][a1]amix="
                + "inputs=" + "2:"
                + "duration=" + (equivalentEnd ? "longest" : "shortest")
                + "[out]",
                "-map", "[out]", "-ac", "2",
                outputPath};
        Log.e("DevTag", "audioMixerNormal: " + String.join(" ", command));
        return execute(command);
    }

    /**
     * Only the exact values "stereo" and "mono" build a command; anything else, null included,
     * leaves it empty, so execute returns 255. mBitrate is in kbit/s (128 becomes "128k") and
     * mSampleRate is in Hz.
     */
    public int convertChannels(
            String audioPath, String outputPath, String channel,
            int mBitrate, int mSampleRate) {
        String[] command = {};
        if (TextUtils.equals(channel, "stereo"))
            command = new String[] {"-i", audioPath,
                    "-ac", "2",
                    "-b:a", mBitrate + "k", "-ar", String.valueOf(mSampleRate),
                    outputPath};
        if (TextUtils.equals(channel, "mono"))
            command = new String[] {"-i", audioPath,
                    "-ac", "1",
                    "-b:a", mBitrate + "k", "-ar", String.valueOf(mSampleRate),
                    outputPath};
        return execute(command);
    }

    /**
     * Any failing lookup gives 0, e.g. a null list or index 4 of a three-item list, so a missing
     * band stays flat.
     */
    public final Integer getPresetValue(List<Integer> presetValues, int index) {
        try {
            return presetValues.get(index);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Chains five peaking filters with widths in Hz (width_type=h): 50 Hz wide at 60 Hz and 100 Hz
     * wide at the rest; the rock preset yields gains 5, 3, -1, 3, 5.
     */
    public int applyEqualizer(String audioPath, String outputPath, List<Integer> presetValues) {
        String[] command = {"-i", audioPath,
                "-af", "equalizer=f=60:width_type=h:w=50:g=" +
                getPresetValue(presetValues, 0) + "," +
                "equalizer=f=230:width_type=h:w=100:g=" +
                getPresetValue(presetValues, 1) + "," +
                "equalizer=f=910:width_type=h:w=100:g=" +
                getPresetValue(presetValues, 2) + "," +
                "equalizer=f=3600:width_type=h:w=100:g=" +
                getPresetValue(presetValues, 3) + "," +
                "equalizer=f=14000:width_type=h:w=100:g=" +
                getPresetValue(presetValues, 4),
                outputPath};
        return execute(command);
    }

    /**
     * Putting -ss before -i seeks the input to start; length is capped at audioDuration, so start
     * 10, length 300 and duration 200 give -t 200. The output is always MP3 format.
     */
    public int trimAudio(String audioPath, String outputPath, double start, double length, double audioDuration) {
        String[] command = {"-ss", String.valueOf(start),
                "-t", String.valueOf(length >= audioDuration ? audioDuration : length),
                "-i", audioPath,
                "-f", "mp3", "-vn",
                outputPath};
        return execute(command);
    }

    /**
     * Stream 0 of each input feeds one concat filter in list order; three paths give
     * "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]".
     */
    public int concatAudio(List<String> audioPaths, String outputPath) {
        List<String> commandInput = new ArrayList<>();
        StringBuilder commandFilter = new StringBuilder();
        for (int i = 0; i < audioPaths.size(); i++) {
            commandInput.add("-i");
            commandInput.add(audioPaths.get(i));
        }

        for (int i = 0; i < audioPaths.size(); i++) {
            commandFilter.append("[").append(i).append(":0]");
        }

        commandFilter.append("concat=n=").append(audioPaths.size()).append(":v=0:a=1[out]");

        commandInput.addAll(Arrays.asList("-filter_complex", commandFilter.toString(), "-map", "[out]", outputPath));
        return execute(commandInput.toArray(new String[0]));
    }


    /**
     * Removes the span from cutStart to cutEnd, choosing the branch by whole (truncated) seconds.
     * A cut that reaches the end keeps 0 to cutStart, and a cut from 0 keeps cutEnd onward, both
     * by stream copy. Otherwise atrim keeps the first cutStart seconds and everything from cutEnd,
     * and concat joins them with re-encoding. Example: 12.7 to 30.2 of 60.9 truncates to 12, 30
     * and 60, so the last branch runs.
     */
    public int cutAudio(String audioPath, String outputPath, double cutStart, double cutEnd, double totalDuration) {
        int end = (int) cutEnd;
        int total = (int) totalDuration;
        int start = (int) cutStart;

        String[] command;

        if (end == total) {
            command = new String[] {
                    "-i", audioPath,
                            "-ss", "0",
                            "-t", String.valueOf(cutStart),
                            "-c", "copy",
                            outputPath};
        } else if (start == 0) {
            command = new String[] {
                    "-i", audioPath,
                            "-ss", String.valueOf(cutEnd),
                            "-t", String.valueOf(totalDuration - cutEnd),
                            "-c", "copy",
                            outputPath};
        } else {
            command = new String[] {
                    "-i", audioPath,
                            "-filter_complex",
                            "[0]"
                            + "atrim=duration=" + cutStart + "[a];"
                            + "[0]"
                            + "atrim=start=" + cutEnd + "[b];"
                            + "[a][b]concat=n=2:v=0:a=1",
                            outputPath};
        }

        return execute(command);
    }

}
