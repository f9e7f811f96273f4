/*
 * Lazily creates an app-state observer and a network observer from their providers and adds each
 * one to the observers list of its dispatcher or registry. registerAppStateObserver does its own
 * registration first and then calls registerNetworkObserver, so one call sets up both. Each step
 * is skipped once its field is set, so repeated calls add no duplicates.
 */
package apm.lifecycle

import app.apm.sessions.SessionComponents
import app.apm.sessions.SessionStartedNotifier
import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.di.c_2
import flowsettings.FlowConfigSource
import network.Initializer
import network.NetworkObserver
import network.NetworkRegistry

class ApmLifecycleInitializer(
    unusedSessionProvider: c_2<*>,
    unusedNetworkProvider: c_2<*>,
    unusedConfigProvider: c_2<*>,
    @JvmField val sessionProvider: c_2<*>,
    @JvmField val networkFactory: c_2<*>,
    @JvmField val eventProvider: FlowConfigSource,
    @JvmField val appStateSource: SessionStartedNotifier,
    private val appStateFactory: c_2<SessionComponents?>,
    @JvmField val appStateDispatcher: AppStateDispatcher,
    @JvmField val networkProvider: c_2<NetworkObserver?>,
    @JvmField val networkRegistry: NetworkRegistry,
    private val configProvider: c_2<*>
) : Initializer {

    @JvmField var appStateObserver: SessionComponents? = null
    @JvmField var networkObserver: NetworkObserver? = null

    fun registerNetworkObserver() {
        if (networkObserver != null) {
            return
        }
        // If the provider returns null, the field stays null and the elvis returns before anything
        // is added, so the next call tries again.
        networkObserver = networkProvider.invoke()
        networkRegistry.observers.add(networkObserver ?: return)
    }

    fun registerAppStateObserver() {
        if (appStateObserver != null) {
            return
        }
        appStateObserver = appStateFactory.invoke()
        appStateObserver?.let {
            appStateDispatcher.observers.add(it)
        }
        registerNetworkObserver()
    }
}
