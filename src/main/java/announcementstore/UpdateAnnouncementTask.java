/*
 * Writes only the changed columns of one announcement_table row, and only for kind 0. Any other
 * kind returns without touching the database.
 */
package announcementstore;

import android.content.ContentValues;

import com.instabug.survey.announcements.models.a;

import app.jalmeria.DBUtil;
import database.DatabaseProvider;

/**
 * Kind 0: an announcement fetched again brings its stored row up to date: its paused state when that changed, its
 * locale when that did.
 */
public final class UpdateAnnouncementTask implements Runnable {
    private final a announcement;
    private final boolean stateChanged;
    private final boolean localeChanged;
    private final int kind;

    public UpdateAnnouncementTask(a announcement, boolean stateChanged, boolean localeChanged, int kind) {
        this.announcement = announcement;
        this.stateChanged = stateChanged;
        this.localeChanged = localeChanged;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        // Only the columns whose flag is set are put, so an unchanged paused state or locale keeps
        // its stored value.
        ContentValues values = new ContentValues();
        if (stateChanged) {
            values.put("paused", announcement.v() ? 1 : 0);
        }
        if (localeChanged) {
            values.put("currentLocale", announcement.j().a());
            values.put("supportedLocales", announcement.j().supportedLocales().toString());
            values.put("isLocalized", announcement.j().isLocalized() ? 1 : 0);
        }
        // Locks the same monitor as AnnouncementsDbHelper's static synchronized update, so this
        // partial write never overlaps a full-row update.
        synchronized (AnnouncementsDbHelper.class) {
            try {
                DatabaseProvider.getInstance().getDatabase().update("announcement_table", values,
                        "announcement_id=? ", new String[]{String.valueOf(announcement.i())});
            } catch (Exception | OutOfMemoryError e) {
                DBUtil.reportError(0, "announcement update failed due to " + e.getMessage(), e);
            }
        }
    }
}
