/*
 * Abstract cache identified by a string key, with a listener list that subclasses notify; storage
 * and the put, remove, size, values and clear operations are left to subclasses.
 */
package app.cache;

import java.util.ArrayList;

public abstract class BaseCache {
    public final String key;
    public final ArrayList listeners;

    public BaseCache(String key) {
        this.key = key;
        this.listeners = new ArrayList();
    }

    public abstract Object put(Object key, Object value);

    public abstract Object remove(String key);

    public abstract long size();

    public abstract ArrayList values();

    public abstract void clear();
}
