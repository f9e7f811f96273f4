/*
 * Declares one cancel method that returns a boolean result.
 */
package task;

public interface Cancellable {

    boolean cancel();

}
