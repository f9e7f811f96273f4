package com.instabug.library.diagnostics.sdkEvents.cache;

import com.instabug.library.util.threading.MonitoredSingleExecutor;

import events.SdkEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequenceIterator;
import kotlin.sequences.SequencesKt;

import ly.img.android.pesdk.backend.model.state.manager.StateManagerHolder;

import app.core.TaskHolder;

import app.tasks.DispatchTask;

import unnamed.ComposeHelpersKt;

/**
 * Cache for SDK event counters kept in the sdk_events table.
 */
public final class SdkEventsCacheImpl implements SdkEventsCache {
    public final StateManagerHolder stateManager;
    public final TaskHolder database;

    public SdkEventsCacheImpl(StateManagerHolder stateManager, TaskHolder database) {
        this.stateManager = stateManager;
        this.database = database;
    }

    /**
     * Lowers each stored count by the count of the matching event, never below zero; for example a
     * stored 5 minus 3 gives 2, and 5 minus 7 gives 0.
     */
    public final void decrementCounts(List bqEvents) {
        // An empty list returns at once and queues no updates.
        if (bqEvents.isEmpty()) {
            return;
        }
        // Only events that pass SdkEventFilter are applied.
        FilteringSequence filtered = SequencesKt.filter(CollectionsKt.asSequence(bqEvents), SdkEventFilter.INSTANCE);
        FilteringSequenceIterator iterator = new FilteringSequenceIterator(filtered);
        while (iterator.hasNext()) {
            SdkEvent event = (SdkEvent) iterator.next();
            TaskHolder database = this.database;
            if (database != null) {
                // The count is inserted twice because the query uses it in both the test and the
                // subtraction, and the key is placed inside double quotes in the WHERE clause.
                String query = ComposeHelpersKt.format(new Object[]{String.valueOf(event.count), String.valueOf(event.count), event.key}, 3,
                        "UPDATE sdk_events SET count= CASE WHEN count-%1s>0 THEN (count-%2s) ELSE 0 END WHERE key=\"%3s\"",
                        "format(this, *args)");
                ((MonitoredSingleExecutor) database.executor).execute(new DispatchTask(9, database, query));
            }
        }
    }
}
