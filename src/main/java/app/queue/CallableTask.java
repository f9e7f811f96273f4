/*
 * Names a raw Callable as a task type without adding any methods.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
