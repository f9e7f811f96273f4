/*
 * Extends the base queue contract with indexAt, which maps one int to another.
 */
package app.queue;

public interface IntQueue extends BaseQueue {
    int indexAt(int i);
}
