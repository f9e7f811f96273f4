/*
 * Wires the session replay components as lazily created singletons held in one object, so each is
 * built on the first read of its value and then reused. Components reach each other through these
 * same Lazy holders: the syncer, dispatcher, monitor and manager all pull the shared storage, data
 * store, task executor and monitoring stores, so every consumer gets the same instances. Several
 * holders cast the event handler and the default data store to listener or store interfaces, and a
 * first read throws ClassCastException if an instance does not implement them. No call order is
 * required, because reading any value builds its dependencies on demand.
 */
package com.instabug.library.sessionreplay.di

import android.support.v4.media.h_2
import app.core.TaskHolder
import app.handler.DatabaseHolder
import app.handler.MultiTypeHandler
import app.support.IndexedCallback
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionreplay.SessionDatabaseHelper
import com.instabug.library.sessionreplay.SessionDataStore
import com.instabug.library.sessionreplay.SessionDispatcher
import com.instabug.library.sessionreplay.SessionEventDispatcher
import com.instabug.library.sessionreplay.SessionIdentifier
import com.instabug.library.sessionreplay.SessionIoWorker
import com.instabug.library.sessionreplay.SessionMetadata
import com.instabug.library.sessionreplay.SessionReplayCache
import com.instabug.library.sessionreplay.SessionReplayController
import com.instabug.library.sessionreplay.SessionReplayManager
import com.instabug.library.sessionreplay.SessionStorage
import com.instabug.library.sessionreplay.SessionSyncer
import com.instabug.library.sessionreplay.monitoring.DefaultMonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringListener
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerProvider
import com.instabug.library.sessionreplay.monitoring.SessionDataJsonSerializer
import com.instabug.library.sessionreplay.monitoring.SessionDataRepository
import com.instabug.library.sessionreplay.monitoring.NorlaVoEventHandler
import com.instabug.library.sessionreplay.monitoring.NorlaVoMonitor
import com.instabug.library.settings.SdkSettings
import com.instabug.library.tracking.ActivityTracker2
import com.instabug.library.util.threading.ThreadPoolManager
import norlavo.NorlaVoConfig
import norlavo.IxreDexContract
import storage.AttachmentDirectoryProvider
import storage.DirectoryProvider

internal object NorlaVoDependencies {
    val sessionConfig = lazy { SessionReplayCache(h_2(5)) }

    /**
     * Building the syncer forces sessionStorage, sessionDataStore, taskExecutor, monitoringStore
     * and monitoringExecutor to be created, if they are not already.
     */
    val sessionHandler = lazy {
        SessionSyncer(
            ServiceLocator.getOrderedExecutor(),
            getSessionStorage(),
            sessionDataStore.value,
            monitoringStore.value as MonitoringListener
        )
    }

    /**
     * The context and directory are passed as lambdas, so they are looked up when the storage
     * invokes them rather than when this holder is first read.
     */
    val sessionStorage = lazy {
        SessionStorage(
            ServiceLocator.getOrderedExecutor(),
            { InstabugContext.getApplicationContext() },
            { DirectoryProvider.getInstabugInternalDirectory(it) }
        )
    }

    val sessionDataStore = lazy {
        SessionDataStore(getSessionExecutor())
    }

    /**
     * Both accessors read through their Lazy holders, so calling them creates the underlying
     * instance on first use.
     */
    fun getSessionStorage() = sessionStorage.value
    fun getSessionExecutor() = taskExecutor.value
    val sessionDbHelper = lazy {
        // The helper is still created when the database cannot be obtained
        SessionDatabaseHelper(
            try {
                CacheDatabase.getInstance()
            } catch (e: Exception) {
                // Any Exception from getInstance yields a null argument. An Error is not caught
                // and leaves this Lazy uninitialized, so the next read tries again.
                null
            }
        )
    }
    val sessionTracker = lazy {
        // The same DefaultMonitoringDataStore instance is passed twice, once directly and once
        // wrapped in DatabaseHolder.
        NorlaVoMonitor(
            ServiceLocator.getOrderedExecutor(),
            monitoringStore.value as MonitoringListener,
            monitoringExecutor.value as MonitoringDataStore,
            TaskHolder(
                { InstabugContext.getApplicationContext() },
                { AttachmentDirectoryProvider.getAttachmentInternalDirectory(it) }
            ),
            ServiceLocator.getHandler(),
            getSessionExecutor(),
            DatabaseHolder(monitoringExecutor.value as MonitoringDataStore)
        )
    }

    /**
     * The explicit type parameter makes the value typed as IxreDexContract rather than
     * NorlaVoConfig.
     */
    val taskExecutor = lazy<IxreDexContract> {
        NorlaVoConfig()
    }

    val networkManager = lazy {
        NetworkManager()
    }

    val activityTracker = lazy {
        ActivityTracker2()
    }

    val sessionMonitor = lazy {
        // IndexedCallback and MultiTypeHandler are new objects each time this initializer runs.
        // Every other argument is a shared holder value.
        SessionDispatcher(
            sessionHandler.value,
            IndexedCallback(0),
            getSessionStorage(),
            MultiTypeHandler(getSessionExecutor()),
            ServiceLocator.getOrderedExecutor(),
            sessionDataStore.value,
            monitoringStore.value as MonitoringListener
        )
    }

    val monitoringExecutor = lazy {
        // These TaskHolder wrappers are separate objects from the one built in sessionTracker,
        // even though the directory wrapper takes identical lambdas.
        DefaultMonitoringDataStore(
            ServiceLocator.getOrderedExecutor(),
            TaskHolder(ThreadPoolManager.getInstance().scheduledExecutor),
            TaskHolder(
                { InstabugContext.getApplicationContext() },
                { AttachmentDirectoryProvider.getAttachmentInternalDirectory(it) }
            )
        )
    }

    /**
     * sessionHandler, sessionTracker and sessionMonitor all cast this one handler to
     * MonitoringListener, so they share the same listener.
     */
    val monitoringStore = lazy {
        NorlaVoEventHandler(
            monitoringExecutor.value as MonitoringDataStore,
            getSessionExecutor()
        )
    }

    val sessionCoordinator: Lazy<SessionDataControllerProvider> = lazy {
        SessionDataControllerProvider(
            SessionDataRepository(monitoringExecutor.value as MonitoringDataStore, SessionDataJsonSerializer())
        )
    }

    val sessionMetadata: Lazy<SessionMetadata> = lazy {
        SessionMetadata()
    }

    val sessionOptions: Lazy<SessionIoWorker> = lazy {
        // The third argument is a lambda that always returns null.
        SessionIoWorker(ThreadPoolManager.getInstance().ioExecutor, getSessionExecutor(), { null })
    }

    /**
     * With mode 4 this holds a SessionEventDispatcher wrapping a manager. With any other mode,
     * such as 0, it holds the manager itself.
     */
    val norlaVoProvider: Lazy<SessionReplayController> = lazy {
        // The returned instance is not used. Only the call is made before the SDK mode is read.
        SdkSettings.getInstance()
        // SDK mode 4 wraps the controller in an event dispatcher
        when (SdkSettings.getSdkMode()) {
            // The wrapper gets its own freshly created manager from createNorlaVo.
            4 -> SessionEventDispatcher(
                createNorlaVo(), getSessionExecutor(), ThreadPoolManager.getInstance()
            )
            else -> createNorlaVo()
        }
    }

    /**
     * Each call builds a new manager, and only norlaVoProvider caches one. A direct caller gets a
     * separate manager that shares the same options, helper, storage and store.
     */
    fun createNorlaVo() = SessionReplayManager(
        sessionOptions.value,
        sessionDbHelper.value,
        getSessionStorage(),
        { SessionIdentifier(it) },
        monitoringExecutor.value as MonitoringDataStore
    )
}
