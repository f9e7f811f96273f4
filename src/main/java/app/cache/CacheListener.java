/*
 * Receives cache notifications for add, remove, replace (old value then new) and clear.
 */
package app.cache;

public interface CacheListener<T> {
    void onAdded(T obj);

    void onClear();

    void onRemoved(T obj);

    void onReplaced(T obj, T obj2);
}
