package com.arthenica.mobileffmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for mobile-ffmpeg's statistics (mobile-ffmpeg is native Android code and is not served
 * here): what ffmpeg's progress lines have told of the running command so far.
 */
public class Statistics {
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d\\d):(\\d\\d)\\.(\\d\\d)");
    private static final Pattern BITRATE = Pattern.compile("bitrate=\\s*([\\d.]+)kbits/s");

    /**
     * Only time and bitrate are tracked; mobile-ffmpeg's Statistics also reports frame number,
     * fps, quality, size and speed.
     */
    private int time;
    private double bitrate;

    /** Output time processed, in milliseconds. */
    public int getTime() {
        return time;
    }

    /** Output bitrate, in kbit/s. */
    public double getBitrate() {
        return bitrate;
    }

    /** Takes the fields of a progress line such as "size= 80kB time=00:00:05.01 bitrate= 130.6kbits/s speed= 180x". */
    void update(String progressLine) {
        Matcher m = TIME.matcher(progressLine);
        if (m.find()) {
            int ms = ((Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3))) * 60
                    + Integer.parseInt(m.group(4))) * 1000 + Integer.parseInt(m.group(5)) * 10;
            time = m.group(1).isEmpty() ? ms : -ms;
        }
        m = BITRATE.matcher(progressLine);
        if (m.find()) {
            bitrate = Double.parseDouble(m.group(1));
        }
    }
}
