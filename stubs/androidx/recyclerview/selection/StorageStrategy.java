/* Stand-in for recyclerview-selection's storage strategy (see SelectionTracker): the kind of key; this tracker keeps none across restarts. */
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
