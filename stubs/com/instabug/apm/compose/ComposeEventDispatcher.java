/*
 * Stand-in for com.instabug.apm.compose.ComposeEventDispatcher (in neither copy of the bug-report SDK): the APM's
 * dispatcher of compose screen events, holding its screens in the weak map it is made with.
 */
package com.instabug.apm.compose;

public final class ComposeEventDispatcher {
    public final SafeWeakHashMap screens;

    public ComposeEventDispatcher(SafeWeakHashMap screens) {
        this.screens = screens;
    }
}
