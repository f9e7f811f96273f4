/*
 * Pairs a RetentionStore with three fixed key names, "user", "uuid" and "last_seen", which every
 * instance sets in its constructor.
 */
package com.instabug.library.internal.dataretention;

public final class DataRetentionEntry {
    public final RetentionStore store;
    public final String userKey;
    public final String uuidKey;
    public final String lastSeenKey;

    public DataRetentionEntry(RetentionStore store) {
        this.userKey = "user";
        this.uuidKey = "uuid";
        this.lastSeenKey = "last_seen";
        this.store = store;
    }
}
