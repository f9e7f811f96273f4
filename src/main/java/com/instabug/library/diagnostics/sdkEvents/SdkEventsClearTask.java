/*
 * Runnable that deletes rows from the sdk_events table: mode 0 deletes every row, and any other
 * mode deletes only rows whose count is 0. Both paths take the cache from
 * FontProviderResolver.getInstance() and cast it to SdkEventsCacheImpl. They delete under a lock
 * on the literal "sdk_events_lock" and do nothing when that cache's DatabaseManager is null.
 */
package com.instabug.library.diagnostics.sdkEvents;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheImpl;

import resolver.FontProviderResolver;

import kotlin.jvm.internal.Intrinsics;

import database.DatabaseManager;

public final class SdkEventsClearTask implements Runnable {
    public final FontProviderResolver manager;
    public final int mode;

    public SdkEventsClearTask(FontProviderResolver manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SdkEventsClearTask.clearAllEvents(manager);
                return;
            default:
                SdkEventsClearTask.clearEmptyEvents(manager);
                return;
        }
    }

    private static void clearEmptyEvents(FontProviderResolver manager) {
        // The manager passed in is only null-checked; the cache used comes from the
        // FontProviderResolver singleton below.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A string literal is interned, so this locks one JVM-wide object shared with any other
        // code that synchronizes on the same literal.
        synchronized ("sdk_events_lock") {
            SdkEventsCache cache = FontProviderResolver.getInstance().cache;
            // The cast throws ClassCastException if the singleton's cache is any other
            // SdkEventsCache implementation.
            SdkEventsCacheImpl impl = (SdkEventsCacheImpl) cache;
            DatabaseManager database = impl.database;
            if (database != null) {
                // These are rows that decrementCounts has floored at zero.
                database.deleteRows("sdk_events", "count = 0 ", null);
            }
        }
    }

    private static void clearAllEvents(FontProviderResolver manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        synchronized ("sdk_events_lock") {
            SdkEventsCache cache = FontProviderResolver.getInstance().cache;
            SdkEventsCacheImpl impl = (SdkEventsCacheImpl) cache;
            DatabaseManager database = impl.database;
            if (database != null) {
                // A null where clause deletes all rows of the table.
                database.deleteRows("sdk_events", null, null);
            }
        }
    }
}
