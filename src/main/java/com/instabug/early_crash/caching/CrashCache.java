/*
 * Marker type with no methods; EarlyCrashUploader casts it to EarlyCrashCache to read entries.
 */
package com.instabug.early_crash.caching;

public interface CrashCache {
}
