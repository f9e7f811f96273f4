/*
 * Drives fatal-hang detection as a plugin delegate: lifecycle and SDK core events decide whether a
 * FatalHangDetector thread runs, and stored hangs sync when the network activates. hangThread is
 * the one mutable field; stop, sleep and an unavailable feature interrupt and clear it, and
 * startMonitoring never starts a second detector while it is set.
 */
package com.instabug.fatalhangs

import android.content.Context
import cache.FatalHangsDbHelper
import com.instabug.commons.PluginDelegate
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationImpl
import com.instabug.fatalhangs.di.FatalHangsServiceLocator
import com.instabug.fatalhangs.sync.FatalHangsSyncManager
import com.instabug.fatalhangs.sync.FatalHangsSyncManagerImpl
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.threading.ThreadPoolManager
import renlatro.ConfigurationsCallback
import sdkevents.FeaturesFetched
import sdkevents.FeaturesReceived
import sdkevents.NetworkActivated
import sdkevents.SdkCoreEvent
import sdkevents.SettingsReceived
import java.lang.ref.WeakReference
import logging.DebugLog

internal class FatalHangsManager : PluginDelegate {
    private val store: Lazy<ConfigurationsCallback> = lazy(StoreProvider)
    private val configuration: Lazy<FatalHangsConfiguration> = lazy(ConfigurationProvider)
    private val hangCallback = FatalHangInserter(this)
    private val ixreDexLazy = lazy(VisualUserStepsProvider)

    var hangThread: FatalHangDetector? = null

    override fun onPluginStart(context: Context) {
        // Forces the lazy store to initialize off the calling thread.
        ThreadPoolManager.runInBackground { store.value }
    }

    override fun onStop() {
        hangThread?.interrupt()
        // Clearing the reference lets a later startMonitoring create a fresh detector.
        hangThread = null
    }

    override fun onSdkCoreEvent(sdkCoreEvent: SdkCoreEvent) {
        when (sdkCoreEvent) {
            NetworkActivated -> {
                DebugLog.logDebug("Fatal hangs received network activated event")
                // The cast assumes the configuration is a FatalHangsConfigurationImpl; any other
                // implementation throws here.
                val fatalHangsConfiguration = getConfiguration() as FatalHangsConfigurationImpl
                if (fatalHangsConfiguration.isAvailable()) {
                    syncFatalHangs()
                }
            }
            is SettingsReceived -> {
                store.value.onModesReceived(sdkCoreEvent.settings)
                ixreDexLazy.value.applyConfiguration(getConfiguration())
            }
            is FeaturesFetched -> {
                store.value.onConfigurationsReceived(sdkCoreEvent.response)
                // Fetched features may change availability, so detection is then started or
                // stopped to match.
                handleHangDetection()
            }
            is FeaturesReceived -> {
                handleHangDetection()
            }
        }
    }

    override fun onContextReady(context: Context) {
        store.value.reset()
        ixreDexLazy.value.applyConfiguration(getConfiguration())
    }

    override fun onWake() {
        startMonitoring()
    }

    override fun onSleep() {
        hangThread?.interrupt()
        hangThread = null
    }

    fun getConfiguration() = configuration.value

    fun handleHangDetection() {
        ixreDexLazy.value.applyConfiguration(getConfiguration())
        if ((getConfiguration() as FatalHangsConfigurationImpl).isAvailable()) {
            startMonitoring()
        } else {
            hangThread?.interrupt()
            hangThread = null
            // Because of the ?., stored hangs are not deleted when no crashes executor is
            // available.
            ThreadPoolManager.getInstance().crashesExecutor?.execute {
                FatalHangsDbHelper.deleteAll()
            }
        }
    }

    fun startMonitoring() {
        // Starts only when the feature is available, no detector is running and InstabugCore
        // reports a tracking count above zero; a count of 0, for example, returns early.
        if (!(getConfiguration() as FatalHangsConfigurationImpl).isAvailable() || hangThread != null ||
            InstabugCore.getTrackingCount() <= 0
        ) {
            return
        }
        // The detector is started inside apply and only then stored, so hangThread only ever holds
        // a started thread.
        hangThread = FatalHangDetector(hangCallback).apply { start() }
    }

    fun syncFatalHangs() {
        // Callers from FatalHangInserter and from the NetworkActivated event both go through this
        // locked block.
        synchronized(FatalHangsManager::class.java.name) {
            // Reuse the cached sync manager, or create one and cache it weakly.
            val syncManager = synchronized(FatalHangsServiceLocator) {
                // The KClass string form is the map key, so every call shares one cached entry
                // while its object is still reachable.
                val key = FatalHangsSyncManager::class.toString()
                (FatalHangsServiceLocator.getIfAvailable(key)
                    ?: FatalHangsSyncManagerImpl().also {
                        FatalHangsServiceLocator.objectsMap[key] = WeakReference(it)
                    }) as FatalHangsSyncManager
            }
            val syncManagerImpl = syncManager as FatalHangsSyncManagerImpl
            // The sync itself runs later on the single-thread CRASH executor, outside these locks.
            ThreadPoolManager.getSingleThreadExecutor("CRASH").execute(syncManagerImpl::sync)
        }
    }
}
