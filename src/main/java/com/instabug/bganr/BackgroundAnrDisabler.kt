package com.instabug.bganr

/**
 * Unregisters the feature's snapshot captor and consents on cleansing its watched directories.
 */
internal class BackgroundAnrDisabler(private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        disableAndCleanse()
    }

    fun disableAndCleanse() {
        // Unregisters the captor under id 3, matching the id used on enabling.
        com.instabug.commons.di.CommonsLocator.getSnapshotsCollector().removeCaptor(3, 1)
        // Both the common cache and the repro screenshots directory allow cleansing of id 3's
        // files.
        com.instabug.commons.di.CommonsLocator.getSessionCacheDirectory().consentOnCleansing(3)
        com.instabug.library.internal.servicelocator.ServiceLocator.getReproScreenshotsDirectory().consentOnCleansing(3)
    }
}
