/*
 * Runs one FFmpeg command synchronously through mobile-ffmpeg and reports the outcome both as a
 * return code and, when listener is set, as callback events. Before each run with a listener, it
 * installs process-wide log and statistics callbacks in Config: the log callback turns duration
 * lines into onDuration, and the statistics callback forwards onProgress. After the run it calls
 * onSuccess for rc 0 or onFailure otherwise, then clears the statistics. Subclasses only build
 * argument arrays.
 */
package app.ffmpeg;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public abstract class FfmpegExecutor {

    /**
     * Shared by every call on the same instance; set it before execute to receive that run's
     * events.
     */
    public FfmpegCallback listener;

    public int execute(String... command) {
        Log.e("DevTag", "execute: " + String.join(" ", command));
        Log.e("DevTag", "execute: listener " + listener);
        // An empty array reports failure without running FFmpeg and returns 255, the same code as
        // a thrown exception.
        if (command.length == 0) {
            if (listener != null) {
                listener.onFailure(new NullPointerException("Command is null"));
            }
            return 255;
        }
        if (listener != null) {
            Config.enableLogCallback(new LogCallback() {
                @Override
                public void apply(LogMessage logMessage) {
                    String text = logMessage.getText();
                    Log.e("DevTag", "execute text: " + logMessage.getText());
                    // A log line of the form HH:MM:SS.xx carries the input duration
                    if (text.matches("(\\d{2}):(\\d{2}):(\\d{2})\\.\\d{2}")) {
                        String[] tokens = text.split(":");
                        try {
                            int hours = Integer.parseInt(tokens[0]);
                            int minutes = Integer.parseInt(tokens[1]);
                            double seconds = Double.parseDouble(tokens[2]);
                            int totalDurationInMs = (int) ((hours * 3600 + minutes * 60 + seconds) * 1000);
                            Log.e("DevTag", "execute duration: " + totalDurationInMs);
                            listener.onDuration(totalDurationInMs);
                        } catch (Exception e) {
                            Log.e("DevTag", "execute Exception: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(Statistics statistics) {
                    Log.e("DevTag", "execute getTime: " + statistics.getTime());
                    // the callback stays installed for later runs, which may have no listener
                    if (listener == null) {
                        return;
                    }
                    listener.onProgress(statistics.getTime(), statistics.getBitrate());
                }
            });
        }
        try {
            // Blocks until FFmpeg finishes; 0 means success, and any other code is passed on as a
            // failure.
            int rc = FFmpeg.execute(command);
            Log.e("DevTag", "execute FFmpeg execute: " + rc);
            if (listener != null) {
                if (rc == 0) listener.onSuccess();
                else listener.onFailure(new Exception("FFmpeg failed with rc " + rc));
            }
            // Reset the last received statistics for the next run
            Config.resetStatistics();
            return rc;
        } catch (Exception e) {
            Log.e("DevTag", "execute FFmpeg execute Exception: " + e.getMessage());
            if (listener != null) {
                listener.onFailure(e);
            }
        }
        return 255;
    }
}
