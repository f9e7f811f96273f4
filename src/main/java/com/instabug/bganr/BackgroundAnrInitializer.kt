/*
 * Sets up the feature at start by storing the ANR enabled state in the owner's flag. When the
 * feature is disabled, it removes the feature's cleansing watchers. It logs a warning when the
 * feature isn't available and migrates old sessions when ANR configurations allow it.
 */
package com.instabug.bganr

import com.instabug.library.InstabugContext
import com.instabug.library.util.SdkLogger
import diagnostics.logDebug

/**
 * Initializes the feature.
 */
internal class BackgroundAnrInitializer(private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        initializeBackgroundAnr()
    }

    fun initializeBackgroundAnr() {
        // BackgroundAnrEnabler does nothing until this flag is true, so it has to be set before
        // the enabler runs.
        owner.enabled = BackgroundAnrPlugin.isAnrEnabled()

        logDebug("ANRs-V2 -> Initial state = ${owner.enabled}")
        if (!owner.enabled) {
            // If feature is disabled, tell the cleansing system
            com.instabug.commons.di.CommonsLocator.getSessionCacheDirectory().removeWatcher(3)
            com.instabug.library.internal.servicelocator.ServiceLocator.getReproScreenshotsDirectory().removeWatcher(3)
        }

        if (!BgAnrSingletons.getConfigurationsProvider().isBgAnrAvailable()) {
            SdkLogger.logWarning(
                "IBG-CR",
                "Background ANR wasn't enabled as the feature " +
                    "seems to be disabled for your Instabug company account. " +
                    "Please contact support for more information."
            )
        }

        // This is a separate check from the one that set owner.enabled, so whether migration runs
        // does not depend on that flag.
        if (BgAnrSingletons.getConfigurationsProvider().anrConfigurations.isAnrEnabled()) {
            InstabugContext.getApplicationContext()?.also {
                owner.migrateOldSessions(it)
            }
        }
    }
}
