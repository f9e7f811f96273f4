/*
 * Holds a single process-wide LRU cache limited to 12 entries.
 */
package ly.img.android.pesdk.utils;

import android.util.LruCache;

public abstract class RecentCache {

    public static final LruCache cache = new LruCache(12);
}
