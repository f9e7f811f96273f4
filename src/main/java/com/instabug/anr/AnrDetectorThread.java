/*
 * A named background thread that runs ANR detection. It holds the callback, the state and the
 * diagnostics helper given by its creator. When started, it runs an indexed task built on itself
 * inside a SafeRunnable. Interrupting it sets a public flag as well as the thread's interrupt
 * status.
 */
package com.instabug.anr;

import anrstate.AnrState;

import com.instabug.library.util.threading.SafeRunnable;

import app.diagnostics.DiagnosticsHelper;

import ui.results.IndexedRunnable;

public final class AnrDetectorThread extends Thread {
    public static final int UNSET = 0;
    public final AnrCallback callback;
    public final AnrState anrState;
    public final DiagnosticsHelper watchdog;
    public boolean isStarted = false;
    public boolean interruptRequested = false;

    public AnrDetectorThread(
        final AnrCallback anrCallback,
        final AnrState anrState,
        final DiagnosticsHelper diagnosticsHelper) {
        this.callback = anrCallback;
        this.anrState = anrState;
        this.watchdog = diagnosticsHelper;
    }

    @Override
    public final void interrupt() {
        super.interrupt();
        // The flag is set after the standard interrupt, so code that reads it also sees the
        // thread's interrupt status raised.
        interruptRequested = true;
    }

    @Override
    public final void run() {
        // The name is set from inside run(), so it applies only once the thread is executing, and
        // it shows in thread dumps.
        setName("Instabug ANR detector thread");

        IndexedRunnable detectionTask = new IndexedRunnable(this, 24);
        new SafeRunnable(detectionTask, 0).run();
    }
}
