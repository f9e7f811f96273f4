package cache;

import androidx.work.z_2;

import app.cache.BaseCache;
import app.cache.CacheListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The one registry of named caches: a cache is found by its key, and a later cache added under a
 * key takes the earlier one's place.
 */
public final class CacheManager {
    private static CacheManager instance;

    private final Map<String, BaseCache> caches = new HashMap<>();

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void addCache(BaseCache cache) {
        caches.put(cache.key, cache);
    }

    /**
     * Null when no cache is registered under the key.
     */
    public synchronized BaseCache getCache(String key) {
        return caches.get(key);
    }

    /**
     * Adds a listener to the cache registered under the key, told of each change to it; with no cache under the
     * key there is nothing to listen to.
     */
    public synchronized void subscribe(String key, CacheListener listener) {
        BaseCache cache = caches.get(key);
        if (cache == null) {
            throw new IllegalArgumentException("No cache registered under " + key);
        }
        cache.listeners.add(listener);
    }

    /**
     * Copies every item of one cache into another, each stored under the key the mapper gives it.
     */
    public void migrateCache(BaseCache from, BaseCache to, z_2 keyMapper) {
        for (Object item : from.values()) {
            to.put(keyMapper.k(item), item);
        }
    }

    /**
     * Empties every registered cache; the caches stay registered under their keys.
     */
    public synchronized void flush() {
        for (BaseCache cache : caches.values()) {
            cache.clear();
        }
    }
}
