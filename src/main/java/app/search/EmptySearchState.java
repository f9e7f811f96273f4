/*
 * Stateless SearchState variant with no equals override, so callers compare it by identity with
 * INSTANCE.
 */
package app.search;

public final class EmptySearchState extends SearchState {
    public static final EmptySearchState INSTANCE = new EmptySearchState();
}
