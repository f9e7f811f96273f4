/*
 * Stand-in for com.instabug.commons.threading.ThreadsFilter (in no file): which of the other threads a
 * threads snapshot lists; DEFAULT, all of them.
 */
package com.instabug.commons.threading;

public enum ThreadsFilter {
    DEFAULT;

    public boolean accept(Thread thread) {
        return true;
    }
}
