/*
 * Registration contract for ListChangeListener callbacks: subscribe with addCallback, unsubscribe
 * with removeCallback.
 */
package ly.img.android.pesdk.utils;

public interface CallbackRegistry {
    void addCallback(ListChangeListener listChangeListener);

    void removeCallback(ListChangeListener listChangeListener);
}
