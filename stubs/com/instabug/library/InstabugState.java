/*
 * Stand-in for com.instabug.library.InstabugState, the bug-report SDK's state (absent from the tree's copy; the
 * served SDK stays off the class path, LIBRARIES.md §3): the states the copy's callers name.
 */
package com.instabug.library;

public enum InstabugState {
    ENABLED,
    DISABLED
}
