/*
 * Common view of a session's start time and possibly null info timestamp, implemented by
 * InvalidSession and MigratableSession.
 */
package com.instabug.bganr;

public interface Migratable {

    public long getStartTime();

    public Long getInfoTimeStamp();
}
