/*
 * Stand-in for com.instabug.library.visualusersteps.State (for the old AppManager), whether the bug-report SDK
 * records the user's steps before a report; the recording is not rebuilt (Instabug.Builder keeps the state).
 */
package com.instabug.library.visualusersteps;

public enum State {
    ENABLED,
    DISABLED
}
