/*
 * Stand-in for com.instabug.library.sessionreplay.monitoring.j_2, R8's merged name (in no file, not served): the
 * bug-report SDK's failure to zip a session's screenshots, holding its cause (the tree's app/files/ops StorageTask).
 */
package com.instabug.library.sessionreplay.monitoring;

public final class j_2 extends RuntimeException {
    public j_2(Throwable cause) {
        super(cause);
    }
}
