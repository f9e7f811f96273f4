/*
 * Stand-in for the bug-report SDK's session state (absent from the tree's copy): a session starts and finishes,
 * as SessionProfilerStateListener tells them apart.
 */
package com.instabug.library.model.session;

public enum SessionState {
    START,
    FINISH
}
