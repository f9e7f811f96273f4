package com.symero.planyourgramScheduler.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The post screen's date text (absent from the tree; written from SingleImageActivity2, which shows a post's time with it). */
public class GeneralUtil {
    /** A time in milliseconds as "Mon, 5 Jan 2026 at 6:30 PM". */
    public static String getCustomDate(long timeMillis) {
        return new SimpleDateFormat("EEE, d MMM yyyy 'at' h:mm a", Locale.getDefault()).format(new Date(timeMillis));
    }
}
