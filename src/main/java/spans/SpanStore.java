package spans;

/**
 * Where the fragment spans are stored.
 */
public interface SpanStore {
    void deleteAll();
}
