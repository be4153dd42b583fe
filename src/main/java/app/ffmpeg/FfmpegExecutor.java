package app.ffmpeg;

import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;

import f.d.a.e_2;
import f.d.a.f_2;

public abstract class FfmpegExecutor {

    public FfmpegCallback listener;

    public int execute(String command) {
        Log.e("DevTag", "execute: " + command);
        Log.e("DevTag", "execute: listener " + listener);
        if (TextUtils.isEmpty(command)) {
            if (listener != null) {
                listener.onFailure(new NullPointerException("Command is null"));
            }
            return 255;
        }
        if (listener != null) {
            Config.a = new f.d.a.b() {
                @Override
                public void a(f.d.a.c_2 statisticsLog) {
                    String text = statisticsLog.a;
                    Log.e("DevTag", "execute text: " + statisticsLog.a);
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
            };
            Config.c = new f_2() {
                @Override
                public void a(e_2 statistics) {
                    Log.e("DevTag", "execute getTime: " + statistics.e);
                    listener.onProgress(statistics.e, statistics.f);
                }
            };
        }
        try {
            int rc = f.d.a.a.a(command);
            Log.e("DevTag", "execute FFmpeg execute: " + rc);
            if (listener != null) {
                listener.onSuccess();
            }
            // Reset the last received statistics for the next run
            Config.d_4 = new e_2();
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
