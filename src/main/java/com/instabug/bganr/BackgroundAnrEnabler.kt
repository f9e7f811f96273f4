/*
 * Restarts the feature only when the owner's enabled flag is set: it reports pending ANRs,
 * registers a snapshot captor, creates the baseline file and migrates cached sessions.
 */
package com.instabug.bganr

import com.instabug.library.InstabugContext

/**
 * Enables the feature: registers its snapshot captor, starts tracking and migrates the cached sessions.
 */
internal class BackgroundAnrEnabler(private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        enableAndRestart()
    }

    fun enableAndRestart() {
        if (owner.enabled) {
            BackgroundAnrPlugin.reportPendingAnrs()
            com.instabug.commons.di.CommonsLocator.getSnapshotsCollector()
                .addCaptor(3, com.instabug.commons.snapshot.SnapshotCaptorFactory.create())
            owner.createBaselineFile()
            // With no application context, migration is skipped without any message.
            InstabugContext.getApplicationContext()?.also {
                owner.migrateOldSessions(it)
            }
        }
    }

}
