/*
 * Stand-in for com.instabug.library.sessionV3.sync.SessionSyncJob (in no file): the sessions' sync job, one
 * for the SDK; the sync itself is SessionSyncer's.
 */
package com.instabug.library.sessionV3.sync;

public final class SessionSyncJob {
    private static final SessionSyncJob INSTANCE = new SessionSyncJob();

    private SessionSyncJob() {
    }

    public static SessionSyncJob getInstance() {
        return INSTANCE;
    }
}
