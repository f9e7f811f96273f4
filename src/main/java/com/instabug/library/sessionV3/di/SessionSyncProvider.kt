/*
 * Creates a new SessionSyncer on each call; the lazy in SessionV3Module keeps one shared result.
 */
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.sync.SessionSyncer

internal object SessionSyncProvider : () -> SessionSyncer {
    override fun invoke(): SessionSyncer {
        return SessionSyncer()
    }
}
