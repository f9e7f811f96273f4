/*
 * Stand-in for com.instabug.library.tracking.FragmentLifeCycleEvent (in no file): the lifecycle steps of a
 * fragment the bug-report SDK posts on its fragment events' bus (those its callers tell apart).
 */
package com.instabug.library.tracking;

public enum FragmentLifeCycleEvent {
    RESUMED,
    DETACHED
}
