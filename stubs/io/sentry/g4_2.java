/*
 * Stand-in for io.sentry.g4_2, R8's merged name (in no library or file) of the Sentry copy's performance collector
 * of a transaction: started (i) and stopped (h, the data collected) with it, told of its spans (e, f), closed.
 * Only the members its implementation, noop.NoOpCallbacks, has.
 */
package io.sentry;

import java.util.List;

public interface g4_2 {
    void close();

    void i(o0_2 transaction);

    void j();

    List h(o0_2 transaction);

    void e(n0_2 span);

    void f(w3_2 span);
}
