/*
 * Connects one object to a StateHandler and to the synchronous, main-thread and worker-thread call
 * maps of its EventCallTable. The table's init call runs once at construction, only while the
 * object is still reachable. Delayed callbacks are batched per callback, each with one
 * StateEventDispatcher that is reused while it is pending and runs on its own AsyncLoaderThread.
 */
package ly.img.android.pesdk.backend.model.state.manager

import alrenix.WeakObjectHolder
import java.lang.ref.WeakReference
import ly.img.android.pesdk.backend.model.i_2 as ModelTag
import ly.img.android.pesdk.backend.model.f_2 as StateCallback
import ly.img.android.pesdk.ui.adapter.AsyncLoaderThread
import ly.img.android.pesdk.utils.Marker
import ly.img.android.pesdk.utils.StateEventDispatcher

/**
 * Connects an object with the states of a [StateHandler] and schedules delayed state callbacks for it.
 */
class StateEventManager(obj: Any,
                        eventCallTable: EventCallTable,
                        val initStates: HashSet<String>,
                        private val stateHandler: StateHandler
) : ModelTag, Marker {

    /**
     * Holds the object through a WeakReference, so getObject returns null once it has been
     * collected.
     */
    private val objectHolder: WeakObjectHolder

    @JvmField val synchronyEventCalls: Map<*, *> = eventCallTable.synchronyCallMap

    @JvmField val mainThreadEventCalls: Map<*, *> = eventCallTable.mainThreadCallMap

    @JvmField val workerThreadEventCalls: Map<*, *> = eventCallTable.workerThreadCallMap

    private val pendingDispatches: HashMap<StateCallback, StateEventDispatcher> = HashMap()

    init {
        objectHolder = WeakObjectHolder(WeakReference(obj))
        getObject()?.let { eventCallTable.initCall.a(this, it, false) }
    }

    fun getObject(): Any? = objectHolder.weakReference.get()

    fun getState(stateClass: Class<out StateModel>): StateModel = stateHandler[stateClass]

    fun isInitState(stateName: String): Boolean = initStates.contains(stateName)

    /**
     * Scheduling the same callback again moves its dispatch time later. For example, delay 100 at
     * t=1000 gives 1100, and a second call at t=1050 with delay 100 moves it to 1150.
     */
    fun scheduleDispatch(delay: Int, rawObject: Any, callback: StateCallback) {
        var stateEventDispatcher: StateEventDispatcher? = pendingDispatches[callback]

        if (stateEventDispatcher == null) {
            stateEventDispatcher = StateEventDispatcher()
            stateEventDispatcher.stateManager = this
            pendingDispatches[callback] = stateEventDispatcher
        }

        stateEventDispatcher!!.nextUpdateTime = System.currentTimeMillis() + delay
        stateEventDispatcher.callbackSet.addOrQueue(callback, false)

        // A thread is started only when the dispatcher has none, so repeated schedules for one
        // callback share a single thread.
        if (stateEventDispatcher.updateThread == null) {
            val updateThread = AsyncLoaderThread(stateEventDispatcher)
            stateEventDispatcher.updateThread = updateThread
            updateThread.start()
        }
    }
}
