/*
 * Formats a millisecond count as zero-padded minutes and seconds followed by a space. Minutes are
 * not capped at 60, so 3,725,000 ms gives "62:05 ".
 */
package com.obdator.video.player.util;

import java.util.concurrent.TimeUnit;

public final class TimeFormatter {

    public static final TimeFormatter INSTANCE;

    private TimeFormatter() {
    }

    public final String formatDuration(long timeMs) {
        String format = "%02d:%02d ";
        Object[] args = new Object[]{TimeUnit.MILLISECONDS.toMinutes(timeMs), TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs))};
        return String.format(format, args);
    }

    static {
        INSTANCE = new TimeFormatter();
    }
}
