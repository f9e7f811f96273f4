/*
 * Stand-in for com.instabug.library.model.v3Session.SessionStartTime (in no file): when a v3 session started,
 * in microseconds: by the primary clock when one was had (none in the build: 0), else by the device's.
 */
package com.instabug.library.model.v3Session;

public final class SessionStartTime {
    public final long primaryTime;
    public final long fallbackTime;

    public SessionStartTime(long primaryTime, long fallbackTime) {
        this.primaryTime = primaryTime;
        this.fallbackTime = fallbackTime;
    }

    public boolean hasPrimaryTime() {
        return primaryTime > 0;
    }
}
