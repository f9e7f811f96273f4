/*
 * Interface extending IntentBase that adds no methods of its own.
 */
package app.filter;

public interface Matchable extends IntentBase {

}
