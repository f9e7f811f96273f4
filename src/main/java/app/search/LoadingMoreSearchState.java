/*
 * Fieldless SearchState singleton; a new instance would differ from INSTANCE because equality is
 * by reference.
 */
package app.search;

public final class LoadingMoreSearchState extends SearchState {
    public static final LoadingMoreSearchState INSTANCE = new LoadingMoreSearchState();
}
