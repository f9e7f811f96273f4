/*
 * Stand-in for com.instabug.library.invocation.util.InstabugVideoRecordingButtonPosition, the corners where
 * the bug-report SDK's screen recording button may stand (its recording is not in the build), which
 * app.capture.InvocationPositionMap maps.
 */
package com.instabug.library.invocation.util;

public enum InstabugVideoRecordingButtonPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
