/*
 * Gives the base queue contract its own type name without adding methods.
 */
package app.queue;

public interface SimpleQueue extends BaseQueue {
}
