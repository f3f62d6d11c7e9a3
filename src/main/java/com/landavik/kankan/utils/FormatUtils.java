package com.landavik.kankan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Formats a time in ms since the epoch with the given pattern.
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String defaultFormatDateToString(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Seconds as HH:mm:ss, e.g. 14400 gives "04:00:00".
     */
    public static String formatTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
