/*
 * Stand-in for com.instabug.library.internal.dataretention.core.RetentionPolicy (in no file): how long the
 * files of a source are kept. LOGS, the only policy called, keeps the SDK's log files for 7 days (the value is in
 * no file: a guess) and never deletes them all at once.
 */
package com.instabug.library.internal.dataretention.core;

import java.util.concurrent.TimeUnit;

public enum RetentionPolicy {
    LOGS(TimeUnit.DAYS.toMillis(7), false);

    private final long maxAge;
    private final boolean deleteAll;

    RetentionPolicy(long maxAge, boolean deleteAll) {
        this.maxAge = maxAge;
        this.deleteAll = deleteAll;
    }

    public boolean shouldDeleteAll() {
        return deleteAll;
    }

    /** The age in milliseconds past which a file is deleted. */
    public long getMaxAge() {
        return maxAge;
    }
}
