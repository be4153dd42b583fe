/*
 * Builds single-filter FFmpeg commands for speed, loudness and fades and runs them through the
 * inherited execute on one shared instance, so it shares the listener and return codes of
 * FfmpegExecutor.
 */
package app.ffmpeg;

public class AudioEffects extends FfmpegExecutor {

    public static AudioEffects instance;

    public static AudioEffects getInstance() {
        synchronized (AudioEffects.class) {
            if (instance == null) {
                instance = new AudioEffects();
            }
        }
        return instance;
    }

    public int changeTempo(String audioPath, String outputPath, double speed) {
        String[] command = {"-i", audioPath,
                "-af", "atempo=" + speed,
                outputPath};
        return execute(command);
    }

    public int changeVolume(String audioPath, String outputPath, double volume) {
        String[] command = {"-i", audioPath,
                "-af", "volume=" + volume,
                outputPath};
        return execute(command);
    }

    /**
     * Negative fades become 0, and a fade-out not shorter than total is dropped; the fade-out
     * starts total minus fadeOut seconds in. Example: fadeIn 3, fadeOut 5 and total 60 give
     * "afade=t=in:ss=0:d=3,afade=t=out:st=55.0:d=5".
     */
    public int fadeAudio(String audioPath, String outputPath, int fadeIn, int fadeOut, double total) {
        if (fadeIn < 0)
            fadeIn = 0;
        if (fadeOut < 0 || fadeOut >= total)
            fadeOut = 0;

        String[] command = {
                "-i", audioPath,
                        "-af",
                        (fadeIn > 0 ? "afade=t=in:ss=0:d=" + (fadeIn) + (fadeOut > 0 ? "," : "") : "") +
                        (fadeOut > 0 ? "afade=t=out:st=" + (total - fadeOut) +
                        ":d=" + (fadeOut) : ""),
                        outputPath};

        return execute(command);
    }

}
