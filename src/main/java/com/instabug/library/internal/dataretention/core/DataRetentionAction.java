/*
 * Interface with no methods; DataRetentionTask implements it.
 */
package com.instabug.library.internal.dataretention.core;

public interface DataRetentionAction {
}
