package com.instabug.library.internal.dataretention;

import app.handler.DatabaseHolder;

/**
 * Pairs a primary and a secondary store without checking either one.
 */
public final class DataRetentionStores {

    public final DatabaseHolder primaryStore;
    public final DatabaseHolder secondaryStore;

    public DataRetentionStores(DatabaseHolder primaryStore, DatabaseHolder secondaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}
