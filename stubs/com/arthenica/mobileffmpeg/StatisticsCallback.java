package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's statistics callback (mobile-ffmpeg is native Android code and is
 * not served here): receives the statistics of the running command after each progress line.
 */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
