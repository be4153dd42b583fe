/*
 * Events an FFmpeg run reports: success, progress, failure and duration in ms.
 */
package app.ffmpeg;

public interface FfmpegCallback {
    void onSuccess();

    void onProgress(int time, double bitrate);

    void onFailure(Exception e);

    void onDuration(int ms);
}
