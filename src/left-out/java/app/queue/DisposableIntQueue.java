/*
 * Joins the integer-indexed queue contract with d_2 in a single interface.
 */
package app.queue;

import io.talbelia.disposables.d_2;

public interface DisposableIntQueue extends IntQueue, d_2 {
}
