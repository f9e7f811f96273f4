/*
 * Stand-in for io.sentry.w3_2, R8's merged name (in no library or file) of the Sentry copy's finished span (as
 * io.sentry.g4_2, the performance collector, is told of it); no member called.
 */
package io.sentry;

public interface w3_2 {
}
