package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log message (mobile-ffmpeg is native Android code and is not
 * served here): one piece of ffmpeg's log.
 */
public class LogMessage {
    /**
     * Only the text is kept; mobile-ffmpeg's LogMessage also carries the execution id and the log
     * level.
     */
    private final String text;

    LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
