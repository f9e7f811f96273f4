package utils;

import com.instabug.survey.announcements.models.a;

/**
 * An announcement readied to show: its features' images load as its list shows them
 * (app.survey.announcement.AnnouncementAdapter), so nothing is fetched ahead and its assets count as ready (1).
 */
public final class AnnouncementUtils {
    private AnnouncementUtils() {
    }

    public static void process(a announcement) {
        announcement.a(1);
    }
}
