/*
 * Stand-in for the bug-report SDK's com.instabug.library.internal.video.ScreenRecordingServiceAction (in no file): only
 * its actions' names that the callers send to the screen recording (stop and delete, stop and keep, stop, trim and keep).
 */
package com.instabug.library.internal.video;

public final class ScreenRecordingServiceAction {
    private ScreenRecordingServiceAction() {
    }

    public enum CustomeActions {
        STOP_DELETE,
        STOP_KEEP,
        STOP_TRIM_KEEP
    }
}
