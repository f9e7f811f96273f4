/*
 * Stand-in for storage.StorageRecord, the bug-report SDK's (relocated) marker of a record its monitoring store
 * keeps (in no file of the tree's copy): SrAnalytics is one; no member is called through it.
 */
package storage;

public interface StorageRecord {
}
