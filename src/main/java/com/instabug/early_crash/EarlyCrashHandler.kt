/*
 * Keeps an early-crash capture flag and, while it is on, uploads cached early crashes. The flag
 * needs both the "an_crash_early_capture" preference and the feature flag. onResume sets it,
 * session and configuration events recompute it, and core start reads it. Every step is queued on
 * the executor keyed "early-crashes-lifecycle-op-exec", and turning capture off clears the cache.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.bganr.FunctionRunnable
import com.instabug.bug.BugRunnable
import com.instabug.commons.InstabugPlugin
import com.instabug.commons.di.CommonsDiModule
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.di.EarlyCrashDi
import com.instabug.early_crash.network.EarlyCrashUploader
import com.instabug.early_crash.threading.EarlyCrashThreads
import com.instabug.library.util.threading.ThreadPoolManager
import coreevents.ConfigurationsReceivedEvent
import coreevents.CoreStartEvent
import coreevents.CoreEvent
import coreevents.SessionEvent
import flags.FeatureFlags
import app.crash.EarlyCrashMetadataMapper

internal class EarlyCrashHandler : InstabugPlugin {

    /**
     * Starts false, so a core start before any resume or refresh uploads nothing; written and read
     * only inside the keyed-executor tasks.
     */
    private var isCaptureEnabled = false

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onPause() = Unit

    override fun onAttach(context: Context)  = Unit

    override fun onResume(context: Context) {
        // The work is queued, so onResume returns before the flag is known.
        ThreadPoolManager.runOnKeyedExecutor("early-crashes-lifecycle-op-exec", FunctionRunnable({
            val crashPreferences = EarlyCrashDi.configurationsManager.configurations.quaviLio.value
            // A missing preferences value counts as false. This assigns without comparing, so
            // every resume with capture off clears the cache again.
            isCaptureEnabled = crashPreferences?.getBoolean("an_crash_early_capture", false) == true &&
                    FeatureFlags.isEnabled

            if (isCaptureEnabled) {
                (EarlyCrashDi.cacheStore as EarlyCrashCache).trimOldCrashes(EarlyCrashThreads.getExecutor())
                val cacheStore = EarlyCrashDi.cacheStore
                val crashManager = EarlyCrashDi.createCrashManager()
                // Both lookups in this class lock the ThreadPoolManager class while fetching the
                // "CRASH" single-thread executor.
                val singleThreadExecutor = synchronized(ThreadPoolManager::class.java) {
                    ThreadPoolManager.getSingleThreadExecutor("CRASH")
                }
                val uploader = EarlyCrashUploader(
                    cacheStore,
                    crashManager,
                    singleThreadExecutor,
                    EarlyCrashMetadataMapper(),
                    CommonsDiModule.crashDelegateLazy.value
                )
                // The upload runs on that executor, not on the lifecycle one.
                uploader.executor.execute(BugRunnable(uploader, 17))
            } else {
                (EarlyCrashDi.cacheStore as EarlyCrashCache).clearCrashes(EarlyCrashThreads.getExecutor())
            }
        }, 1))
    }

    override fun onEvent(sdkCoreEvent: CoreEvent) {
        when (sdkCoreEvent) {
            // Core start builds the same uploader as onResume, but without trimming, and only when
            // the flag is already on.
            CoreStartEvent -> ThreadPoolManager.runOnKeyedExecutor("early-crashes-lifecycle-op-exec", FunctionRunnable({
                if (isCaptureEnabled) {
                    val uploader = EarlyCrashUploader(
                        EarlyCrashDi.cacheStore,
                        EarlyCrashDi.createCrashManager(),
                        synchronized(ThreadPoolManager::class.java) {
                            ThreadPoolManager.getSingleThreadExecutor("CRASH")
                        },
                        EarlyCrashMetadataMapper(),
                        CommonsDiModule.crashDelegateLazy.value
                    )
                    uploader.executor.execute(BugRunnable(uploader, 17))
                }
            }, 1))

            is SessionEvent ->
                ThreadPoolManager.runOnKeyedExecutor(
                    "early-crashes-lifecycle-op-exec",
                    FunctionRunnable({ refreshCaptureState() }, 1)
                )

            is ConfigurationsReceivedEvent ->
                ThreadPoolManager.runOnKeyedExecutor("early-crashes-lifecycle-op-exec", FunctionRunnable({
                    // The new configurations are stored before the flag is recomputed in the same
                    // task.
                    EarlyCrashDi.configurationsStore.onConfigurationsReceived(
                        sdkCoreEvent.configurations
                    )

                    refreshCaptureState()
                }, 1))
        }
    }

    /**
     * Recomputes the flag like onResume but acts only on a change. Switching off clears the cache,
     * and switching on uploads nothing until the next resume or core start.
     */
    private fun refreshCaptureState() {
        val newIsCaptureEnabled = EarlyCrashDi.configurationsManager.configurations.quaviLio.value
            ?.getBoolean("an_crash_early_capture", false) == true &&
                FeatureFlags.isEnabled

        if (newIsCaptureEnabled != isCaptureEnabled) {
            isCaptureEnabled = newIsCaptureEnabled

            if (!isCaptureEnabled)
                (EarlyCrashDi.cacheStore as EarlyCrashCache).clearCrashes(EarlyCrashThreads.getExecutor())
        }
    }
}
