package app.cache;

/**
 * Change notifications sent by a cache after each mutation.
 */
public interface CacheListener {
    void onAdded(Object obj);

    void onClear();

    void onRemoved(Object obj);

    void onReplaced(Object obj, Object obj2);
}
