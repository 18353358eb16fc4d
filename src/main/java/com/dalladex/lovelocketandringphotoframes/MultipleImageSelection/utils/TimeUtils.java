/*
 * Formats timestamps as date strings, either from a millisecond value or from a file's
 * last-modified time, with both routes ending in one pattern-based formatter.
 */
package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Like 2016-12-05
     */
    public static String formatPhotoDate(long timeInMillis) {
        return timeFormat(timeInMillis, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        // A missing path yields the fixed epoch date string rather than null.
        return "1970-01-01";
    }

    public static String timeFormat(long timeInMillis, String pattern) {
        // Creating a new formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        String time = sdf.format(new Date(timeInMillis));
        return time;
    }
}
