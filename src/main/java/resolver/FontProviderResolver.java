package resolver;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheImpl;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import database.DatabaseManager;
import model.SdkEvent;

/**
 * The bug-report SDK's events store, made once: the cache of the counts in the diagnostics
 * database's sdk_events table (read back as events) and the executor they are written on (the database's).
 */
public final class FontProviderResolver {
    private static FontProviderResolver instance;

    public final SdkEventsCache cache;
    public final Executor executor;

    public FontProviderResolver(SdkEventsCache cache, Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }

    public static synchronized FontProviderResolver getInstance() {
        if (instance == null) {
            DatabaseManager database = DatabaseManager.getInstance();
            instance = new FontProviderResolver(new SdkEventsCacheImpl(FontProviderResolver::readEvents, database), database.executor);
        }
        return instance;
    }

    /** The sdk_events rows as events: each row's key and count. */
    private static ArrayList readEvents(Cursor cursor) {
        ArrayList<SdkEvent> events = new ArrayList<>();
        while (cursor.moveToNext()) {
            events.add(new SdkEvent(cursor.getString(cursor.getColumnIndexOrThrow("key")), cursor.getInt(cursor.getColumnIndexOrThrow("count"))));
        }
        return events;
    }

    public static SdkEventsCache cache() {
        return getInstance().cache;
    }

    public static Executor executor() {
        return getInstance().executor;
    }
}
