package sources;

/**
 * Where a pending call's value comes from; a future keeps it beside its callback.
 */
public interface ValueSource {
}
