/*
 * Reads and writes rows of announcement_table through the database from DatabaseProvider. getAll
 * and getByType both go through query, which rebuilds one announcement per row, column by column.
 * update replaces a row with the values toContentValues builds, matched on announcement_id.
 * Failures in query and update are reported through DBUtil.reportError and not thrown. update
 * holds the class's monitor, the same one UpdateAnnouncementTask takes, so the two writers never
 * run at once.
 */
package announcementstore;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.common.models.g_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.handler.SqlDatabase;
import app.jalmeria.DBUtil;
import database.DatabaseProvider;

/**
 * The bug-report SDK's announcements kept in its database's announcement_table: all of them, those of a kind, an
 * announcement's row and its update.
 */
public final class AnnouncementsDbHelper {
    private AnnouncementsDbHelper() {
    }

    public static ArrayList<a> getAll() {
        // With no selection and no arguments the query returns every row of the table.
        return query(null, null);
    }

    public static ArrayList<a> getByType(int type) {
        // The type is turned into a string and bound to the placeholder. For example, type 2
        // becomes the argument "2".
        return query("announcement_type=? ", new String[]{String.valueOf(type)});
    }

    public static synchronized void update(a announcement) {
        try {
            // The where clause binds the same value that toContentValues stores in
            // announcement_id, so the row whose key matches is overwritten in every column.
            DatabaseProvider.getInstance().getDatabase().update("announcement_table", toContentValues(announcement),
                    "announcement_id=? ", new String[]{String.valueOf(announcement.i())});
        } catch (Exception | OutOfMemoryError e) {
            // OutOfMemoryError is caught as well, so even that is reported and swallowed rather
            // than reaching the caller.
            DBUtil.reportError(0, "announcement update failed due to " + e.getMessage(), e);
        }
    }

    /**
     * Booleans are stored as 1 or 0, matching query's == 1 reads. The JSONException comes from the
     * JSON conversions below.
     */
    public static ContentValues toContentValues(a announcement) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("announcement_id", announcement.i());
        values.put("announcement_type", announcement.p());
        values.put("announcement_title", announcement.getTitle());
        values.put("conditions_operator", announcement.f());
        values.put("answered", announcement.isAnswered() ? 1 : 0);
        values.put("dismissed_at", announcement.getDismissedAt());
        values.put("shown_at", announcement.getShownAt());
        values.put("isCancelled", announcement.isCancelled() ? 1 : 0);
        values.put("eventIndex", announcement.getEventIndex());
        values.put("isAlreadyShown", announcement.isAlreadyShown() ? 1 : 0);
        values.put("paused", announcement.v() ? 1 : 0);
        // These text columns hold JSON. query parses announcement and supportedLocales with new
        // JSONArray, so both must hold array text.
        values.put("targetAudiences", announcement.n().toJson());
        values.put("announcement", c_2.toJson(announcement.c()).toString());
        values.put("announceAssetsStatus", announcement.e());
        values.put("supportedLocales", announcement.j().supportedLocales().toString());
        values.put("isLocalized", announcement.j().isLocalized() ? 1 : 0);
        values.put("currentLocale", announcement.j().a());
        return values;
    }

    private static ArrayList<a> query(String selection, String[] selectionArgs) {
        ArrayList<a> announcements = new ArrayList<>();
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        // Try-with-resources closes the cursor even when a row fails to parse. The loop also stops
        // on a null cursor.
        try (Cursor cursor = database.query("announcement_table", null, selection, selectionArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                a announcement = new a();
                announcement.b(cursor.getLong(cursor.getColumnIndex("announcement_id")));
                announcement.d(cursor.getInt(cursor.getColumnIndex("announcement_type")));
                // The setter overload is picked by the argument's type, so each column's getter
                // type (getLong, getInt, getString or a boolean comparison) decides which field is
                // set.
                announcement.b(cursor.getString(cursor.getColumnIndex("announcement_title")));
                announcement.a(cursor.getString(cursor.getColumnIndex("conditions_operator")));
                announcement.b(cursor.getInt(cursor.getColumnIndex("answered")) == 1);
                announcement.a(cursor.getLong(cursor.getColumnIndex("dismissed_at")));
                announcement.c(cursor.getInt(cursor.getColumnIndex("shown_at")));
                announcement.c(cursor.getInt(cursor.getColumnIndex("isCancelled")) == 1);
                announcement.b(cursor.getInt(cursor.getColumnIndex("eventIndex")));
                announcement.a(cursor.getInt(cursor.getColumnIndex("isAlreadyShown")) == 1);
                announcement.d(cursor.getInt(cursor.getColumnIndex("paused")) == 1);
                // A malformed JSON value here throws and ends the whole loop. The rows already
                // added are still returned.
                announcement.a(c_2.a(new JSONArray(cursor.getString(cursor.getColumnIndex("announcement")))));
                announcement.a(cursor.getInt(cursor.getColumnIndex("announceAssetsStatus")));
                announcement.j().a(new JSONArray(cursor.getString(cursor.getColumnIndex("supportedLocales"))));
                announcement.j().a(cursor.getString(cursor.getColumnIndex("currentLocale")));
                announcement.j().a(cursor.getInt(cursor.getColumnIndex("isLocalized")) == 1);
                g_2 targetAudience = new g_2();
                targetAudience.fromJson(cursor.getString(cursor.getColumnIndex("targetAudiences")));
                announcement.a(targetAudience);
                announcements.add(announcement);
            }
        } catch (Exception | OutOfMemoryError e) {
            DBUtil.reportError(0, "announcements retrieval failed due to " + e.getMessage(), e);
        }
        // The list is empty when the table has no rows matching or the first row fails.
        return announcements;
    }
}
