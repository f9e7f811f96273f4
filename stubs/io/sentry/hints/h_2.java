/*
 * Stand-in for io.sentry.hints.h_2, an R8-merged name in no file and no library (here the bug-report SDK's APM
 * pieces merged with Sentry's): the UI hangs handler's source that profiler/hangs/SessionFactory keeps for the
 * session components it makes. No member of it is called.
 */
package io.sentry.hints;

public class h_2 {
}
