/*
 * Combines Matchable and IntentBase into one interface that declares no methods.
 */
package app.filter;

public interface Scopable extends Matchable, IntentBase {
}
