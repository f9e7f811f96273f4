/*
 * Keeps per-key event counts in the sdk_events table through a DatabaseManager that may be null,
 * in which case both methods do nothing. insert runs its SQL synchronously on the caller's thread.
 * decrementCounts instead queues one UPDATE per event on the database's executor, so a decrement
 * may land after later inserts.
 */
package com.instabug.library.diagnostics.sdkEvents.cache;

import com.instabug.library.util.threading.MonitoredSingleExecutor;

import model.SdkEvent;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.database.CursorMapper;

import database.DatabaseManager;

import app.tasks.DispatchTask;

import unnamed.ComposeHelpersKt;

public final class SdkEventsCacheImpl implements SdkEventsCache {
    public final CursorMapper stateManager;
    public final DatabaseManager database;

    public SdkEventsCacheImpl(CursorMapper stateManager, DatabaseManager database) {
        this.stateManager = stateManager;
        this.database = database;
    }

    public final void decrementCounts(List bqEvents) {
        // An empty list returns at once; a non-empty list may still decrement nothing if
        // SdkEventFilter rejects every event.
        if (bqEvents.isEmpty()) {
            return;
        }
        Sequence filtered = SequencesKt.filter(CollectionsKt.asSequence(bqEvents), SdkEventFilter.INSTANCE);
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            SdkEvent event = (SdkEvent) iterator.next();
            DatabaseManager database = this.database;
            if (database != null) {
                // The event's count is subtracted with a floor of zero: a stored 5 minus 3 gives
                // 2, and a stored 2 minus 3, or 3 minus 3, gives 0. The key is placed inside
                // double quotes in the SQL text.
                String query = ComposeHelpersKt.formatString(new Object[]{String.valueOf(event.count), String.valueOf(event.count), event.key}, 3,
                        "UPDATE sdk_events SET count= CASE WHEN count-%1s>0 THEN (count-%2s) ELSE 0 END WHERE key=\"%3s\"",
                        "format(this, *args)");
                ((MonitoredSingleExecutor) database.executor).execute(new DispatchTask(9, database, query));
            }
        }
    }

    /** Adds the event's count to the count kept under its key; a key first seen gets its row. */
    @Override
    public final void insert(SdkEvent event) {
        DatabaseManager database = this.database;
        if (database != null) {
            // openDatabase may leave the database closed, and the check below then skips both
            // statements.
            database.openDatabase();
            if (database.isDatabaseOpen()) {
                // INSERT OR IGNORE inserts nothing when the row would break a table constraint.
                // The UPDATE then adds the count, so a stored 4 plus an event count of 3 gives 7.
                database.database.execSQL("INSERT OR IGNORE INTO sdk_events (key, count) VALUES (?, 0)", new Object[]{event.key});
                database.database.execSQL("UPDATE sdk_events SET count = count + ? WHERE key = ?", new Object[]{event.count, event.key});
            }
        }
    }
}
