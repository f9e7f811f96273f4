package app.cache;

import com.instabug.library.datahub.e_2;
import com.instabug.survey.announcements.models.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The announcements' cache (the answered announcements the SDK keeps, {@code datahub.e_2.ANNOUNCEMENTS}): what it
 * holds, and its content put in place of what it held.
 */
public final class AnnouncementCacheManager {
    private AnnouncementCacheManager() {
    }

    public static ArrayList<a> getAnnouncements() {
        synchronized (e_2.ANNOUNCEMENTS) {
            return new ArrayList<>(e_2.ANNOUNCEMENTS);
        }
    }

    public static void updateAnnouncements(List<a> announcements) {
        synchronized (e_2.ANNOUNCEMENTS) {
            e_2.ANNOUNCEMENTS.clear();
            e_2.ANNOUNCEMENTS.addAll(announcements);
        }
    }
}
