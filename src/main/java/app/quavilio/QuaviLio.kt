package app.quavilio

import com.instabug.commons.preferences.delegate

/**
 * Crash settings, each one backed by its own preference.
 */
class QuaviLio : QuaviLioSource {
    /**
     * Each flag is read through Kotlin property delegation, so reading the property goes through
     * its preference rather than a cached field.
     */
    private val crashReportingPref = com.instabug.crash.b_2.a.delegate()
    private var isCrashReportingAvailable by crashReportingPref

    private val reproPref = com.instabug.crash.b_2.i.delegate()
    private var isReproAvailable by reproPref

    private val crashMetaDataCallbackPref = com.instabug.crash.b_2.l.delegate()
    private var isCrashMetaDataCallbackEnabled by crashMetaDataCallbackPref

    private val nonFatalReportingPref = com.instabug.crash.b_2.m.delegate()
    private var isNonFatalReportingAvailable by nonFatalReportingPref

    private val metadataImmediateSyncPref = com.instabug.crash.b_2.n.delegate()
    private var isMetadataImmediateSyncAvailable by metadataImmediateSyncPref

    /**
     * Reports the reporting flag as stored in its preference; the other three flags are never
     * exposed here. The repro steps flag is the one the repro steps settings read as their availability.
     */
    override fun isCrashReportingEnabled(): Boolean = isCrashReportingAvailable

    override fun isReproEnabled(): Boolean = isReproAvailable
}
