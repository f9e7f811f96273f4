/*
 * Declares a minimal queue contract: offer, poll, emptiness check and clear.
 */
package app.queue;

public interface BaseQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}
