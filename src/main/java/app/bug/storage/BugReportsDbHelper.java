/*
 * Keeps bug reports as rows of one table and hands them back as report objects, while also
 * creating the announcement and user attribute tables in the same database. Writes fill their
 * values column by column through the SDK's builder. Reads share one query that filters on the
 * frustrating experience column. Each operation opens the database and closes it before returning.
 */
package app.bug.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.bug.model.a;
import com.instabug.library.internal.storage.cache.dbv2.ContentValuesBuilder;
import com.instabug.library.internal.storage.cache.dbv2.DecryptingCursor;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * The bug-report SDK's own storage of the reports kept on the device: the bugs table of the SDK's database, its
 * columns those of {@link BugTableColumns}, each value written through the SDK's {@link ContentValuesBuilder}; the
 * database also holds the SDK's announcements (announcementstore.AnnouncementsDbHelper) and its user attributes
 * (attributes.PurchaseUtils).
 */
public final class BugReportsDbHelper extends SQLiteOpenHelper implements BugStorage {

    private static final String TABLE = "bugs_table";

    /**
     * Passing the application context means the helper keeps the app's context, not whatever
     * shorter-lived context the caller handed in.
     */
    public BugReportsDbHelper(Context context) {
        super(context.getApplicationContext(), "instabug.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first made, and IF NOT EXISTS keeps each
        // statement harmless if the table is already there. The bugs table has no key, so
        // inserting the same id twice leaves two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT,initial_frustrating_experience_id TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS announcement_table ( announcement_id INTEGER PRIMARY KEY,announcement_type INTEGER,announcement_title TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,eventIndex INTEGER,isAlreadyShown INTEGER,paused INTEGER,targetAudiences TEXT,announcement TEXT,announceAssetsStatus INTEGER,supportedLocales TEXT,isLocalized INTEGER,currentLocale TEXT,surveyState TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes_table ( key TEXT,value TEXT,type INTEGER,uuid TEXT,PRIMARY KEY (key, uuid) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void put(ContentValuesBuilder values, Pair column, String value) {
        values.putString((String) column.getFirst(), value, (Boolean) column.getSecond());
    }

    @Override
    public long insert(a bug) {
        // Only id, message, type and, when present, the frustrating experience are written; the
        // row's other columns stay NULL.
        ContentValuesBuilder values = new ContentValuesBuilder();
        put(values, BugTableColumns.idColumn, bug.id);
        put(values, BugTableColumns.messageColumn, bug.message);
        put(values, BugTableColumns.typeColumn, bug.type);
        // A proactive report keeps its frustrating experience; a normal report leaves the column empty.
        if (bug.frustratingExperienceId != null) {
            values.putLong(bug.frustratingExperienceId, (String) BugTableColumns.initialFrustratingExperienceIdColumn.getFirst(),
                    (Boolean) BugTableColumns.initialFrustratingExperienceIdColumn.getSecond());
        }
        // try-with-resources closes the database once the insert returns; the result is SQLite's
        // new row id, or -1 if the insert failed.
        try (SQLiteDatabase db = getWritableDatabase()) {
            return db.insert(TABLE, null, values.toContentValues());
        }
    }

    @Override
    public ArrayList getAll(Context context) {
        // A null selection means no WHERE clause, so every row comes back; the context argument is
        // not used here or below.
        return query(null);
    }

    /** The reports without a frustrating experience. */
    public ArrayList retrieveNormalBugs(Context context) {
        return query("initial_frustrating_experience_id IS NULL");
    }

    /** The proactive reports: those with a frustrating experience. */
    public ArrayList retrieveReportingBugs(Context context) {
        // A row stored with experience 42 appears here with frustratingExperienceId 42, and is
        // left out of retrieveNormalBugs.
        return query("initial_frustrating_experience_id IS NOT NULL");
    }

    /**
     * Builds one report per row in the order the table returns them; an empty table or no match
     * gives an empty list, never null.
     */
    private ArrayList query(String selection) {
        ArrayList<a> bugs = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = new DecryptingCursor(db.query(TABLE, null, selection, null, null, null, null))) {
            while (cursor.moveToNext()) {
                a bug = new a(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("type")));
                bug.message = cursor.getString(cursor.getColumnIndex("message"));
                int experience = cursor.getColumnIndex("initial_frustrating_experience_id");
                // isNull is checked first so a report without an experience keeps its field unset
                // instead of taking whatever getLong returns for NULL.
                if (!cursor.isNull(experience)) {
                    bug.frustratingExperienceId = cursor.getLong(experience);
                }
                bugs.add(bug);
            }
        }
        return bugs;
    }

    @Override
    public void clear() {
        deleteAll();
    }

    @Override
    public void updateField(String bugId, String message) {
        ContentValuesBuilder values = new ContentValuesBuilder();
        // Only the message column is set; rows are matched by id, so duplicates all change and an
        // unknown id changes nothing.
        put(values, BugTableColumns.messageColumn, message);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.update(TABLE, values.toContentValues(), "id = ?", new String[]{bugId});
        }
    }

    @Override
    public void deleteAll() {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(TABLE, null, null);
        }
    }

    @Override
    public void deleteById(String id) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // Every row with this id goes, duplicates included, and the id is bound as an argument
            // rather than spliced into the SQL.
            db.delete(TABLE, "id = ?", new String[]{id});
        }
    }
}
