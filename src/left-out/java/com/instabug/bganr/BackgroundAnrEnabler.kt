package com.instabug.bganr

import com.instabug.library.ContextProvider

/**
 * Enables the feature: registers its snapshot captor, starts tracking and migrates the cached sessions.
 */
internal class BackgroundAnrEnabler(private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        enableAndRestart()
    }

    fun enableAndRestart() {
        // Does nothing unless the enabled flag is already set.
        if (owner.enabled) {
            BackgroundAnrPlugin.prepareEnabling()
            com.instabug.commons.di.CommonsLocator.snapshotCaptorsRegistry
                .register(3, com.instabug.commons.snapshot.StateSnapshotCaptor.create())
            // Tracking starts before migration; migration is skipped when no app context is
            // available.
            owner.startTracking()
            ContextProvider.getAppContext()?.also {
                owner.migrateSessions(it)
            }
        }
    }

}
