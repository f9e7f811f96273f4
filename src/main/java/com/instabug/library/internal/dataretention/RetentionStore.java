package com.instabug.library.internal.dataretention;

/**
 * A store whose entries the SDK's data retention keeps in check; a DataRetentionEntry names the
 * keys of one. USER_DATA is the store of the SDK's users (user, uuid, last_seen).
 */
public enum RetentionStore {
    USER_DATA
}
