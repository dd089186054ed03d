/*
 * Both methods format the same way, in the device's default time zone and locale.
 */
package com.eltalin.xys.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the times that the entries hold: seconds since 1970, as the server sends them.
 */
public class DateUtil {

    public static String formatDate(long seconds, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Seconds
        // times 1000 gives milliseconds, so 90 becomes 90000.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public static String formatTime(long seconds, String pattern) {
        return formatDate(seconds, pattern);
    }
}
