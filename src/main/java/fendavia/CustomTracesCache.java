/*
 * Stores custom trace records in diagnostics_custom_traces and reads their key/value attributes
 * from custom_traces_attributes, each through a DatabaseManager held by a small helper. The
 * constructor takes both helpers from the shared TracesManagerHolder cache, so caches alive at the
 * same time normally share one pair. insertTrace writes one row and then trims the table to the
 * configured limit. getAllTraces loads every row and attaches its attributes with one extra query
 * per trace. deleteTraces removes rows by looked-up id and deleteTracesByName by name, each inside
 * a transaction.
 */
package fendavia;

import com.instabug.library.internal.storage.cache.dbv2.ContentValuesBuilder;
import com.instabug.library.internal.storage.cache.dbv2.DecryptingCursor;
import com.instabug.library.internal.storage.cache.dbv2.ColumnValue;
import com.instabug.library.util.h_2;

import config.TracesConfig;

import database.DatabaseManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import tracing.TracesManagerHolder;

import trace.CustomTrace;

public final class CustomTracesCache {

    public final TracesDbHelper tracesDbHelper;
    public final AttributesDbHelper attributesDbHelper;

    /**
     * Each helper is looked up under its string key as a WeakReference. If the entry is missing,
     * has been cleared by garbage collection or holds another type, a new helper is created and
     * stored. Locking on the holder keeps two threads from both creating one, and the final fields
     * keep the helpers strongly reachable for this object's lifetime.
     */
    public CustomTracesCache() {
        TracesManagerHolder holder = TracesManagerHolder.instance;
        LinkedHashMap map;
        TracesDbHelper tracesDbHelper;
        synchronized (holder) {
            map = TracesManagerHolder.cache;
            WeakReference weakReference = (WeakReference) map.get("TracesDBHelper");
            Object cachedHelper = weakReference != null ? weakReference.get() : null;
            tracesDbHelper = (TracesDbHelper) (cachedHelper instanceof TracesDbHelper ? cachedHelper : null);
            if (tracesDbHelper == null) {
                tracesDbHelper = new TracesDbHelper();
                map.put("TracesDBHelper", new WeakReference(tracesDbHelper));
            }
        }
        AttributesDbHelper attributesDbHelper;
        synchronized (holder) {
            Object cachedHelper = null;
            WeakReference weakReference = (WeakReference) map.get("AttributesDBHelper");
            if (weakReference != null) {
                cachedHelper = weakReference.get();
            }
            attributesDbHelper = (AttributesDbHelper) (cachedHelper instanceof AttributesDbHelper ? cachedHelper : null);
            if (attributesDbHelper == null) {
                attributesDbHelper = new AttributesDbHelper();
                map.put("AttributesDBHelper", new WeakReference(attributesDbHelper));
            }
        }
        this.tracesDbHelper = tracesDbHelper;
        this.attributesDbHelper = attributesDbHelper;
    }

    /**
     * Looks up each trace's id with one query per trace, then deletes the collected ids together.
     */
    public final void deleteTraces(List traces) {
        ArrayList traceIds = new ArrayList();
        Iterator iterator = traces.iterator();
        while (iterator.hasNext()) {
            CustomTrace customTrace = (CustomTrace) iterator.next();
            TracesDbHelper tracesDbHelper = this.tracesDbHelper;
            tracesDbHelper.getClass();
            DatabaseManager taskHolder = tracesDbHelper.database;
            // A row matches only if its name, start_time and duration all equal the trace's
            // values, bound as strings. When several rows match, only the first row the cursor
            // returns is deleted for that input trace.
            List whereArgs = CollectionsKt.listOf(new ColumnValue(customTrace.name, true), new ColumnValue(String.valueOf(customTrace.startTime), true), new ColumnValue(String.valueOf(customTrace.duration), true));
            String[] columns = {"trace_id"};
            DecryptingCursor cursor = taskHolder.queryDatabase("diagnostics_custom_traces", columns, "name = ? AND start_time = ? AND duration = ?", whereArgs);
            // -1 means no row was found; traces with no match are skipped rather than failing the
            // call.
            long traceId = -1L;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        traceId = cursor.getLong(cursor.getColumnIndex("trace_id"));
                    }
                } catch (Throwable throwable) {
                    // The cursor is closed on both paths: on error closeFinally closes it and the
                    // throwable is rethrown, otherwise the call below closes it normally.
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(cursor, throwable);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
            Long boxedTraceId = Long.valueOf(traceId);
            Long foundTraceId = boxedTraceId.longValue() != -1 ? boxedTraceId : null;
            if (foundTraceId != null) {
                traceIds.add(Long.valueOf(foundTraceId.longValue()));
            }
        }
        // When no input trace matched, nothing is deleted and no transaction is opened; otherwise
        // every found id is deleted between beginDbTransaction and endDbTransaction.
        if (!traceIds.isEmpty()) {
            TracesDbHelper tracesDbHelper = this.tracesDbHelper;
            tracesDbHelper.getClass();
            if (traceIds.isEmpty()) {
                traceIds = null;
            }
            if (traceIds != null) {
                DatabaseManager taskHolder = tracesDbHelper.database;
                taskHolder.beginDbTransaction();
                Iterator idIterator = traceIds.iterator();
                while (idIterator.hasNext()) {
                    long idToDelete = ((Number) idIterator.next()).longValue();
                    taskHolder.deleteRows("diagnostics_custom_traces", "trace_id = ?", CollectionsKt.listOf(new ColumnValue(String.valueOf(idToDelete), true)));
                }
                taskHolder.endDbTransaction();
            }
        }
    }

    /**
     * Deletes every row whose name equals one of the given non-blank names; an empty array, or one
     * holding only blank names, opens no transaction.
     */
    public final void deleteTracesByName(String[] names) {
        Iterable iterable = ArraysKt.toList(names);
        TracesDbHelper tracesDbHelper = this.tracesDbHelper;
        tracesDbHelper.getClass();
        ArrayList namesToDelete = new ArrayList();
        for (Object candidate : iterable) {
            // blank names are skipped
            if (!StringsKt.isBlank((String) candidate)) {
                namesToDelete.add(candidate);
            }
        }
        if (namesToDelete.isEmpty()) {
            namesToDelete = null;
        }
        if (namesToDelete != null) {
            DatabaseManager taskHolder = tracesDbHelper.database;
            taskHolder.beginDbTransaction();
            for (String name : (ArrayList<String>) namesToDelete) {
                taskHolder.deleteRows("diagnostics_custom_traces", "name = ?", CollectionsKt.listOf(new ColumnValue(name, true)));
            }
            taskHolder.endDbTransaction();
        }
    }

    /**
     * Reads every row of diagnostics_custom_traces, then runs one attributes query per trace, so
     * the cost grows with the number of stored traces. The returned list is in cursor order and is
     * empty rather than null when nothing is stored.
     */
    public final ArrayList getAllTraces() {
        TracesDbHelper tracesDbHelper = this.tracesDbHelper;
        tracesDbHelper.getClass();
        ArrayList traces = new ArrayList();
        DecryptingCursor cursor = tracesDbHelper.database.queryDatabase("diagnostics_custom_traces", null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex("trace_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    // Flags are stored as integers; only 1 reads back as true, and any other value
                    // reads back as false.
                    boolean startedInBg = cursor.getInt(cursor.getColumnIndex("started_on_bg")) == 1;
                    boolean endedInBg = cursor.getInt(cursor.getColumnIndex("ended_on_bg")) == 1;
                    traces.add(new CustomTrace(id, name, duration, startedInBg, endedInBg, startTime, 12));
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(cursor, throwable);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // Each trace gets a fresh HashMap, which stays empty when it has no attribute rows, so
        // attributes is not left null here.
        for (CustomTrace customTrace : (ArrayList<CustomTrace>) traces) {
            long traceId = customTrace.id;
            AttributesDbHelper attributesDbHelper = this.attributesDbHelper;
            attributesDbHelper.getClass();
            HashMap attributes = new HashMap();
            String traceIdString = String.valueOf(traceId);
            List whereArgs = CollectionsKt.listOf(new ColumnValue(traceIdString, true));
            DecryptingCursor attributesCursor = attributesDbHelper.database.queryDatabase("custom_traces_attributes", null, "trace_id = ?", whereArgs);
            if (attributesCursor != null) {
                try {
                    while (attributesCursor.moveToNext()) {
                        String key = attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key"));
                        String value = attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value"));
                        // If one trace has two rows with the same attribute_key, the row read
                        // later overwrites the earlier one.
                        attributes.put(key, value);
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(attributesCursor, throwable);
                    }
                }
                CloseableKt.closeFinally(attributesCursor, null);
            }
            customTrace.attributes = attributes;
        }
        return traces;
    }

    /**
     * Inserts one trace whose start and end background flags both take inBackground. The 0 id
     * given to CustomTrace is not written, since no trace_id value goes into the builder.
     */
    public final void insertTrace(boolean inBackground, String name, long startTime, long duration) {
        CustomTrace customTrace = new CustomTrace(0L, name, duration, inBackground, inBackground, startTime, 13);
        TracesDbHelper tracesDbHelper = this.tracesDbHelper;
        tracesDbHelper.getClass();
        DatabaseManager taskHolder = tracesDbHelper.database;
        ContentValuesBuilder contentValuesBuilder = new ContentValuesBuilder();
        contentValuesBuilder.putString("name", customTrace.name, true);
        contentValuesBuilder.putLong(customTrace.startTime, "start_time", true);
        contentValuesBuilder.putInteger(customTrace.startedInBg ? 1 : 0, "started_on_bg", true);
        contentValuesBuilder.putInteger(customTrace.endedInBg ? 1 : 0, "ended_on_bg", true);
        contentValuesBuilder.putLong(customTrace.duration, "duration", true);
        Long rowId = taskHolder.insert("diagnostics_custom_traces", null, contentValuesBuilder);
        // A null result from insert is treated like -1, the failure value, so the log still prints
        // an id and pruning is skipped.
        if (rowId == null) {
            rowId = -1L;
        }
        h_2.r0("IBG-Core", "Started custom trace " + name + " with id: " + rowId);
        Long insertedId = null;
        if (rowId.longValue() != -1) {
            insertedId = rowId;
        }
        if (insertedId != null) {
            TracesConfig tracesConfig = TracesConfig.getInstance();
            // LIMIT -1 lifts SQLite's row cap and OFFSET skips the newest tracesLimit rows by
            // rowid, so every older row is deleted. With a limit of 5 and rowids 1 to 7, rows 7
            // down to 3 stay and rows 2 and 1 are removed.
            ArrayList pruneArgs = new ArrayList();
            pruneArgs.add(new ColumnValue("-1", true));
            pruneArgs.add(new ColumnValue(String.valueOf(tracesConfig.tracesLimit), true));
            taskHolder.deleteRows("diagnostics_custom_traces", "rowid IN (SELECT rowid FROM diagnostics_custom_traces ORDER BY rowid DESC LIMIT ? OFFSET ?)", pruneArgs);
        }
    }
}
