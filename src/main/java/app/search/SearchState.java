/*
 * Memberless abstract base that gives the search state variants one common type.
 */
package app.search;

public abstract class SearchState {
}
