/*
 * One class whose behaviour is picked by kind, which each constructor sets: 0 reads and writes
 * trace rows, 1 is a HashMap cache, 2 streams a multipart body over an HttpURLConnection, and 3
 * holds a j_2 component. The fields database, target and boundary change meaning with kind, so
 * callers must use the methods that fit the instance's kind. readTraces and insertTrace move
 * TraceRecord values to and from the execution_traces and execution_traces_attributes tables.
 * clear2 switches on kind to empty the table, empty the cache, or finish the multipart body.
 */
package apm.tracedb;

import android.content.ContentValues;
import android.database.Cursor;

import app.apm.logging.ApmLogger;

import app.jalmeria.DBUtil;

import app.diagnostics.ConfigProvider;

import app.handler.SqlDatabase;

import app.apm.di.SessionHolder;

import com.instabug.apm.di.f_2;

import editor.img.android.j_2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import model.TraceRecord;

import database.DatabaseProvider;

public final class TraceDbHelper {

    // selects which of the merged behaviours this instance has
    public final int kind;
    /**
     * Holds a DatabaseProvider for kind 0, a SessionHolder for kind 1, the raw OutputStream for
     * kind 2 and a String for kind 3.
     */
    public final Object database;
    /**
     * Holds an ApmLogger for kind 0 (used by readTraces), the HashMap for kind 1, the PrintWriter
     * for kind 2 and the j_2 component for kind 3.
     */
    public final Object target;
    public final Object boundary;

    public TraceDbHelper(j_2 imglyComponent, Boolean bool, String str) {
        this.kind = 3;
        this.target = imglyComponent;
        this.boundary = bool;
        this.database = str;
    }


    /**
     * A null cursor gives an empty list; the caller's cursor is read but not closed here. Each row
     * runs one extra attribute query, so n traces cost n+1 queries.
     */
    public ArrayList readTraces(SqlDatabase db, Cursor cursor) {
        ArrayList list = new ArrayList();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TraceRecord traceRecord = new TraceRecord();
                traceRecord.traceId = cursor.getLong(cursor.getColumnIndex("trace_id"));
                traceRecord.name = cursor.getString(cursor.getColumnIndex("name"));
                traceRecord.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                traceRecord.duration = cursor.getLong(cursor.getColumnIndex("duration"));
                // Any stored value other than 1 counts as false, so 0 or 2 both give false.
                boolean endedOnBackground = true;
                traceRecord.startedOnBackground = cursor.getInt(cursor.getColumnIndex("started_on_background")) == 1;
                if (cursor.getInt(cursor.getColumnIndex("ended_on_background")) != 1) {
                    endedOnBackground = false;
                }
                traceRecord.endedOnBackground = endedOnBackground;

                // The numeric id is concatenated straight in, so traceId 42 gives "select* from
                // execution_traces_attributes where trace_id = 42".
                String attributesQuery = "select* from execution_traces_attributes where trace_id = " + traceRecord.traceId;
                Cursor attributesCursor = null;
                try {
                    try {
                        attributesCursor = db.rawQuery(attributesQuery, null);
                        if (attributesCursor != null) {
                            androidx.collection.ArrayMap attributes = new androidx.collection.ArrayMap();
                            while (attributesCursor.moveToNext()) {
                                attributes.put(attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key")), attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value")));
                            }
                            traceRecord.attributes = attributes;
                        }
                    } catch (Exception e) {
                        ((ApmLogger) target).logException("DB execution a sql failed: " + e.getMessage(), e);
                        DBUtil.logError(0, "DB execution a sql failed: " + e.getMessage(), e);
                    }
                    // Adding after the catch keeps a trace whose attribute query failed; it simply
                    // has no attributes set.
                    list.add(traceRecord);
                } finally {
                    // Closing in finally releases each row's attribute cursor even when the query
                    // or list add throws.
                    if (attributesCursor != null) {
                        attributesCursor.close();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns true only when the execution_traces insert returns a row id other than -1; a null
     * DatabaseProvider gives false. A null name leaves the name column out of the row.
     */
    public boolean insertTrace(String sessionId, TraceRecord traceRecord) {
        long insert;
        DatabaseProvider databaseProvider = (DatabaseProvider) this.database;
        if (databaseProvider != null) {
            SqlDatabase databaseAdapter = databaseProvider.getDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("trace_id", traceRecord.traceId);
            contentValues.put("session_id", sessionId);
            String name = traceRecord.name;
            if (name != null) {
                contentValues.put("name", name);
            }
            contentValues.put("start_time", traceRecord.startTime);
            contentValues.put("duration", traceRecord.duration);
            contentValues.put("started_on_background", Integer.valueOf(traceRecord.startedOnBackground ? 1 : 0));
            contentValues.put("ended_on_background", Integer.valueOf(traceRecord.endedOnBackground ? 1 : 0));
            insert = databaseAdapter.insert("execution_traces", contentValues);
            // Attributes are written only after a successful trace insert and only for named
            // traces; results of the attribute inserts are ignored.
            if (insert != -1 && traceRecord.name != null) {
                Map map = traceRecord.attributes;
                if (map != null) {
                    long traceId = traceRecord.traceId;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String attributeKey = (String) entry.getKey();
                        String attributeValue = (String) entry.getValue();
                        DatabaseProvider attributeDatabaseProvider = (DatabaseProvider) this.database;
                        if (attributeDatabaseProvider != null) {
                            ContentValues attributeValues = new ContentValues();
                            attributeValues.put("trace_id", traceId);
                            attributeValues.put("attribute_key", attributeKey);
                            // A null value omits the column, so the stored attribute_value is left
                            // to the table default.
                            if (attributeValue != null) {
                                attributeValues.put("attribute_value", attributeValue);
                            }
                            SqlDatabase attributeDatabase = attributeDatabaseProvider.getDatabase();
                            attributeDatabase.insert("execution_traces_attributes", attributeValues);
                            synchronized (attributeDatabase) {
                            }
                        }
                    }
                }
            }
            // acquire and release the database lock
            synchronized (databaseAdapter) {
            }
            if (insert != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 0 deletes every row of execution_traces only, leaving attribute rows alone; kind 1
     * clears the map while holding this instance's monitor; other kinds close the multipart body
     * and the writer.
     */
    public void clear2() {
        switch (kind) {
            case 0:
                DatabaseProvider databaseProvider = (DatabaseProvider) this.database;
                if (databaseProvider != null) {
                    SqlDatabase databaseAdapter = databaseProvider.getDatabase();
                    databaseAdapter.execute("delete from execution_traces");
                    synchronized (databaseAdapter) {
                    }
                    return;
                }
                return;
            case 1:
                synchronized (this) {
                    ((HashMap) this.target).clear();
                }
                return;
            default:
                PrintWriter writer = (PrintWriter) this.target;
                // The CRLF ends the last part, then the closing delimiter is written; because
                // boundary already starts with "--", a boundary of "--123" produces "----123--".
                writer.append("\r\n").flush();
                writer.append("--").append((String) this.boundary).append("--").append("\r\n");
                writer.close();
                return;
        }
    }

    /**
     * Kind 1 starts with an empty HashMap as its cache.
     */
    public TraceDbHelper(ConfigProvider adapter, SessionHolder session) {
        this.kind = 1;
        this.boundary = adapter;
        this.database = session;
        this.target = new HashMap();
    }

    /**
     * Kind 0 takes its three fields from static accessors of f_2; database must yield a
     * DatabaseProvider and target an ApmLogger for the casts in insertTrace, clear2 and
     * readTraces.
     */
    public TraceDbHelper() {
        this.kind = 0;
        this.boundary = f_2.p();
        this.database = f_2.n();
        this.target = f_2.w0();
    }

    /**
     * The connection settings must come before getOutputStream, because HttpURLConnection rejects
     * request properties once it is connected. Chunked mode with 1048576 bytes (1 MiB) streams the
     * body instead of buffering it, and getOutputStream may throw IOException.
     */
    public TraceDbHelper(HttpURLConnection connection) throws IOException {
        this.kind = 2;
        // The boundary is "--" plus the current millisecond time, so 123 gives "--123".
        this.boundary = "--" + System.currentTimeMillis();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setChunkedStreamingMode(1048576);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        OutputStream outputStream = connection.getOutputStream();
        this.database = outputStream;
        // UTF-8 encoding with autoflush on; clear2 must be called to write the closing delimiter
        // and close the stream.
        this.target = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
    }
}
