/*
 * Marker interface with no members, implemented by SessionStateManager.
 */
package com.instabug.library.sessionV3.manager;

public interface SessionStateListener {
}
