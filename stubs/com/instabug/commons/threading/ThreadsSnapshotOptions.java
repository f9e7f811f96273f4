/*
 * Stand-in for com.instabug.commons.threading.ThreadsSnapshotOptions (in no file): the thread and error a
 * threads snapshot is taken for; none of either, the main thread and no error.
 */
package com.instabug.commons.threading;

public final class ThreadsSnapshotOptions {
    public final Thread thread;
    public final Throwable error;

    public ThreadsSnapshotOptions(Thread thread, Throwable error) {
        this.thread = thread;
        this.error = error;
    }
}
