/*
 * Lazily creates and returns one CacheHolder, stored under the key TracesManager through a weak
 * reference. The same instance comes back while other code keeps it reachable, and a new one is
 * built after it has been collected. The method is synchronized, so concurrent first calls cannot
 * create two holders at once.
 */
package tracing;

import cachemanager.CacheHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class TracesManagerHolder {
    public static final TracesManagerHolder instance = new TracesManagerHolder();
    /**
     * Maps each key to a weak reference, so this map alone does not keep a holder alive.
     */
    public static final LinkedHashMap<String, WeakReference<CacheHolder>> cache = new LinkedHashMap<>();

    public static final synchronized CacheHolder getTracesManager() {
        CacheHolder cacheHolder;
        LinkedHashMap<String, WeakReference<CacheHolder>> linkedHashMap = cache;
        WeakReference<CacheHolder> weakReference = linkedHashMap.get("TracesManager");
        Object cached = weakReference != null ? weakReference.get() : null;
        // A missing entry and a cleared reference both leave cached null, which triggers creation
        // below.
        if (!(cached instanceof CacheHolder)) {
            cached = null;
        }
        cacheHolder = (CacheHolder) cached;
        if (cacheHolder == null) {
            cacheHolder = new CacheHolder();
            // Replaces the stale entry for the key rather than adding a second one.
            linkedHashMap.put("TracesManager", new WeakReference<>(cacheHolder));
        }
        return cacheHolder;
    }
}
