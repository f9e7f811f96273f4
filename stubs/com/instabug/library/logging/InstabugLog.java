/*
 * Stand-in for com.instabug.library.logging.InstabugLog of the bug-report SDK (not in the tree's copy; the served SDK
 * stays off the class path): of it only the level an app's log line is kept with, written by its name.
 */
package com.instabug.library.logging;

public final class InstabugLog {
    private InstabugLog() {
    }

    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR, WTF
    }
}
