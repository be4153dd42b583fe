package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log callback (mobile-ffmpeg is native Android code and is not
 * served here): receives each piece of ffmpeg's log.
 */
public interface LogCallback {
    void apply(LogMessage message);
}
