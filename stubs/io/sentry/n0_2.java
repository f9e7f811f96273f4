/*
 * Stand-in for io.sentry.n0_2, R8's merged name (in no library or file) of the Sentry copy's span, which
 * io.sentry.g4_2 (the performance collector) takes; no member called.
 */
package io.sentry;

public interface n0_2 {
}
