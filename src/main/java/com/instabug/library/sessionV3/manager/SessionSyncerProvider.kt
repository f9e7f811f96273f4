/*
 * Returns the same SessionStateManager instance, seen through its SessionStateListener type.
 */
package com.instabug.library.sessionV3.manager

internal object SessionSyncerProvider: () -> SessionStateListener {
    override fun invoke(): SessionStateListener {
        return SessionStateManager.instance
    }
}
