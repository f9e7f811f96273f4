/*
 * Stand-in for R8's merged name com.instabug.library.m_2 (in no file): the bug-report SDK's main-thread scheduler,
 * one instance (a()), whose b runs a task on the main thread (the copy's pool provider's); its flag b is on
 * while the extra screenshot button (screenshot.ExtraScreenshotButton) is in use.
 */
package com.instabug.library;

import com.instabug.library.util.threading.d_2;

public final class m_2 {
    private static final m_2 INSTANCE = new m_2();

    public volatile boolean b;

    private m_2() {
    }

    public static m_2 a() {
        return INSTANCE;
    }

    /** Runs the task on the main thread. */
    public void b(Runnable task) {
        d_2.o(task);
    }
}
