/*
 * Returns SessionStateManager's shared instance, seen here through its SessionObserver type.
 */
package com.instabug.library.sessionV3.manager

internal object SessionManagerProvider: () -> SessionObserver {
    override fun invoke(): SessionObserver {
        return SessionStateManager.instance
    }
}
