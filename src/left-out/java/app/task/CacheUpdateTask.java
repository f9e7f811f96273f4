/*
 * Writes a fresh cache entry for the key that keeps the stored count, or 0 when none exists, and
 * takes the task's timestamp.
 */
package app.task;

import cache.ItemClickOwner2;

import store.CacheStore;

public final class CacheUpdateTask implements TaskRunnable {

    public final String key;
    public final long timestamp;

    public CacheUpdateTask(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        ItemClickOwner2 ibgCache = CacheStore.find(this.key);
        CacheStore.save(new ItemClickOwner2(this.key, ibgCache != null ? ibgCache.count : 0, this.timestamp));
    }
}
