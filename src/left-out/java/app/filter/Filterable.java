/*
 * Combines Matchable and IntentBase into one interface that declares no methods of its own.
 */
package app.filter;

public interface Filterable extends Matchable, IntentBase {
}
