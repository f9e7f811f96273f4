/*
 * Stand-in for com.instabug.library.invocation.InstabugInvocationEvent (for the old AppManager), the gestures that
 * open the bug-report SDK's prompt; the SDK's gesture detection is not rebuilt (Instabug.Builder keeps them).
 */
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
