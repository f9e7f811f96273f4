package apm.lifecycle

import app.apm.sessions.SessionComponents
import app.apm.sessions.SessionStartedNotifier
import com.instabug.apm.appStateDispacher.b_2
import com.instabug.apm.di.c_2
import events.EventProvider
import network.Initializer
import network.NetworkObserver
import network.NetworkRegistry

class ApmLifecycleInitializer(
    unusedSessionProvider: c_2<*>,
    unusedNetworkProvider: c_2<*>,
    unusedConfigProvider: c_2<*>,
    private val sessionProvider: c_2<*>,
    private val networkFactory: c_2<*>,
    private val eventProvider: EventProvider,
    private val appStateSource: SessionStartedNotifier,
    private val appStateFactory: c_2<SessionComponents?>,
    private val appStateDispatcher: b_2,
    private val networkProvider: c_2<NetworkObserver?>,
    private val networkRegistry: NetworkRegistry,
    private val configProvider: c_2<*>
) : Initializer {

    /**
     * Both observers are created at most once; a non-null field marks the step as done.
     */
    private var appStateObserver: SessionComponents? = null
    private var networkObserver: NetworkObserver? = null

    fun registerNetworkObserver() {
        if (networkObserver != null) {
            return
        }
        // The field is assigned before the null check, so a null result leaves it null and a later
        // call retries.
        networkObserver = networkProvider.invoke()
        // A null observer is never added to the registry.
        networkRegistry.observers.add(networkObserver ?: return)
    }

    fun registerAppStateObserver() {
        if (appStateObserver != null) {
            return
        }
        // A null result is not registered and leaves the field null, allowing a retry.
        appStateObserver = appStateFactory.invoke()
        appStateObserver?.let {
            appStateDispatcher.d.add(it)
        }
        // Registering the app state observer also registers the network observer, at most once.
        registerNetworkObserver()
    }
}
