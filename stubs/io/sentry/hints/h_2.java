/*
 * Stand-in for io.sentry.hints.h_2, an R8-merged name in no file and no library (here the bug-report SDK's APM
 * pieces merged with Sentry's): one of the APM service locator's providers, chosen by kind (the UI hangs handler's
 * source that profiler/hangs/SessionFactory keeps, the session components' event sink (kind 3), the session start
 * notifier's session handler). What any kind provides is in no file, so invoke() throws for every kind.
 */
package io.sentry.hints;

public class h_2 implements com.instabug.apm.di.c_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("held back: provider kind " + kind + " is in no file");
    }
}
