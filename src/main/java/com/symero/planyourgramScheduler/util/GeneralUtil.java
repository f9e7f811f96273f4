package com.symero.planyourgramScheduler.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The post screen's date texts (absent from the tree; written from SingleImageActivity2, which shows a post's time
 * with one and keeps the picked time in the other, which it reads back as "dd-MM-yyyy HH:mm:ss").
 */
public class GeneralUtil {
    /** A time in milliseconds as "Mon, 5 Jan 2026 at 6:30 PM". */
    public static String getCustomDate(long timeMillis) {
        return new SimpleDateFormat("EEE, d MMM yyyy 'at' h:mm a", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A time as the schedule keeps it: "dd-MM-yyyy HH:mm:ss". */
    public static String getFormattedDateTime(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(date);
    }

    // p05b
    /** A time the schedule keeps ("dd-MM-yyyy HH:mm:ss") as its date; null when it is not one. */
    public static Date getDateFromString(String text) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
