package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config (mobile-ffmpeg is native Android code and is not served
 * here): holds the log and statistics callbacks that FFmpeg feeds while a command runs.
 */
public class Config {
    private static LogCallback logCallback;
    private static StatisticsCallback statisticsCallback;
    private static Statistics lastReceivedStatistics = new Statistics();

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void resetStatistics() {
        lastReceivedStatistics = new Statistics();
    }

    static void log(String text) {
        LogCallback callback = logCallback;
        // With no callback set the line is dropped here; mobile-ffmpeg writes it to logcat
        // instead.
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }

    static void statistics(String progressLine) {
        Statistics statistics = lastReceivedStatistics;
        statistics.update(progressLine);
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.apply(statistics);
        }
    }
}
