/*
 * Stateless SearchState variant exposed as one shared INSTANCE; without equals, only that object
 * matches itself.
 */
package app.search;

public final class ErrorSearchState extends SearchState {
    public static final ErrorSearchState INSTANCE = new ErrorSearchState();
}
