/*
 * Runs one of two jobs picked by taskType. Type 0 builds an entry for each cached announcement,
 * all sharing one identifier, attaches the non-null ones and writes those announcements back
 * through the cache manager; every other value clears the manager's sessionHelper and calls its
 * checkAndShow.
 */
package app.announcements;

import com.instabug.survey.common.models.i_2;

import java.util.ArrayList;

import app.cache.AnnouncementCacheManager;
import app.jalmeria.DBUtil;
import notifications.NotificationPayloads;

public final class AnnouncementTask implements Runnable {

    public final int taskType;
    public final AnnouncementManager manager;

    public AnnouncementTask(AnnouncementManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        AnnouncementManager manager = this.manager;
        ArrayList list;
        switch (taskType) {
            case 0:
                // Attach a fresh entry to every cached announcement that gets one, then store them back
                list = AnnouncementCacheManager.getAnnouncements();
                if (!list.isEmpty()) {
                    // Fetched once before the loop, so every entry built in this pass carries the
                    // same value.
                    String payload = NotificationPayloads.getUuid();
                    ArrayList filtered = new ArrayList();

                    for (com.instabug.survey.announcements.models.a announcement : (ArrayList<com.instabug.survey.announcements.models.a>) list) {
                        i_2 response = DBUtil.buildEntry(1, announcement.i(), payload);
                        if (response != null) {
                            announcement.a(response);
                            // Only announcements that received an entry go into filtered, so only
                            // they are passed to updateAnnouncements.
                            filtered.add(announcement);
                        }
                    }

                    if (!list.isEmpty()) {
                        AnnouncementCacheManager.updateAnnouncements(filtered);
                    }
                }
                break;
            default:
                // Cleared before the call, so checkAndShow runs with sessionHelper null.
                manager.sessionHelper = null;

                manager.checkAndShow();
                break;
        }

    }
}
