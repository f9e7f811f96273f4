/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package com.instabug.library.internal.dataretention.core;

public interface DataRetentionCallback {
}
