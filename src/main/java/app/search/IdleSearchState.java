/*
 * Fieldless SearchState subclass; identity equality makes INSTANCE the value callers should pass
 * and test.
 */
package app.search;

public final class IdleSearchState extends SearchState {
    public static final IdleSearchState INSTANCE = new IdleSearchState();
}
