package resolver;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheImpl;

import java.util.concurrent.Executor;

import database.DatabaseManager;

/**
 * The bug-report SDK's events store, made once: the cache of the counts in the diagnostics
 * database's sdk_events table and the executor they are written on (the database's).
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
            // The counts are only written here; their reader (a cursor's rows as events) waits with its caller.
            instance = new FontProviderResolver(new SdkEventsCacheImpl(null, database), database.executor);
        }
        return instance;
    }

    public static SdkEventsCache cache() {
        return getInstance().cache;
    }

    public static Executor executor() {
        return getInstance().executor;
    }
}
