/*
 * Stand-in for com.instabug.library.sessionreplay.monitoring.e_2, R8's merged name (in no file, not served): the
 * bug-report SDK's failure to create a file at a path (the tree's app/files/ops StorageTask throws it).
 */
package com.instabug.library.sessionreplay.monitoring;

public final class e_2 extends Exception {
    public e_2(String path) {
        super(path);
    }
}
