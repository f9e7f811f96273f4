/*
 * Holds two final RetentionStore references, a primary and a secondary, set once by the
 * constructor; neither is checked for null.
 */
package com.instabug.library.internal.dataretention;

public final class DataRetentionStores {

    public final RetentionStore primaryStore;
    public final RetentionStore secondaryStore;

    public DataRetentionStores(RetentionStore primaryStore, RetentionStore secondaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}
