/*
 * Routes named state events to subscribers. Each event name maps to one lazily created
 * EventHandlers, whose synchronous subscribers run at once on the calling thread. dispatchEvent
 * records the name in changedEvents and resolves its handlers through getEvent. It then runs the
 * synchronous pass and schedules one worker task and one main-thread task, chosen by the async
 * argument. A fair lock guards changedEvents and a read-write lock guards eventHolders.
 */
package ly.img.android.pesdk.backend.model.state.manager

import androidx.annotation.Keep
import editor.assets.EditorAssetRegistry
import ly.img.android.pesdk.backend.model.f_2 as StateCallback
import ly.img.android.pesdk.backend.model.g_2 as EventAccessorInterface
import ly.img.android.pesdk.backend.model.state.manager.EventCall
import ly.img.android.pesdk.utils.ThreadUtils
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.concurrent.write

class ImglyEventDispatcher @Keep constructor(val stateHandler: StateHandler) {


    /**
     * Fair mode hands the lock to waiting threads in arrival order; here it guards only
     * changedEvents.
     */
    val lock = ReentrantLock(true)
    val changedEvents = HashSet<String>()
    val eventHolders = HashMap<String, EventHandlers>()
    val mapLock = ReentrantReadWriteLock()
    val weakListeners = WeakHashMap<Any, Any>()



    /**
     * The read lock serves the common case where the entry already exists. On a miss it is
     * released before the write lock is taken, because a read lock cannot be upgraded. The map is
     * then checked again, since another thread may have inserted the same name in between, so
     * concurrent callers for one name get the same instance.
     */
    fun getEvent(eventName: String): EventHandlers {
        return mapLock.read {
            eventHolders[eventName]
        } ?: mapLock.write {
            eventHolders.get(eventName)
                ?: EventHandlers(eventName).also { eventHolders.put(eventName, it) }
        }
    }

    fun dispatchEvent(event: String, async: Boolean) {
        lock.withLock { changedEvents.add(event) }
        val eventHandlers = getEvent(event)

        // Synchronous subscribers are called directly on the dispatching thread.
        val synchronyCalls = eventHandlers.synchronyCalls
        // The subscriber walk runs only when r() returns true, and s() is then called in the
        // finally block even if a callback throws.
        if (synchronyCalls.r()) {
            var index = 0
            try {
                while (true) {
                    // Indices are read from 0 upward, and the loop ends at the first null entry.
                    val callback = synchronyCalls.l(index) as StateEventManager? ?: break
                    val eventCall = callback.synchronyEventCalls[eventHandlers.eventName] as StateCallback?
                    if (eventCall != null) {
                        val target = callback.getObject()
                        // Subscribers whose getObject() returns null are skipped without calling
                        // their event.
                        if (target != null) {
                            eventCall.a(callback, target, async)
                        }
                    }
                    index++
                }
            } finally {
                synchronyCalls.s()
            }
        }

        if (async) {
            // Only the dispatch that flips the flag from false schedules the task; while it stays
            // true, further dispatches of this event schedule nothing more. On the main thread the
            // task is enqueued rather than run inline.
            if (eventHandlers.workerAsyncFlag.compareAndSet(false, true)) {
                if (ThreadUtils.isMainThread()) {
                    eventHandlers.workerIdleTask.enqueue()
                } else {
                    eventHandlers.workerIdleTask.run()
                }
            }
        } else {
            if (eventHandlers.workerIdleFlag.compareAndSet(false, true)) {
                if (ThreadUtils.isMainThread()) {
                    eventHandlers.workerAsyncTask.enqueue()
                } else {
                    eventHandlers.workerAsyncTask.run()
                }
            }
        }

        if (async) {
            if (eventHandlers.mainThreadAsyncFlag.compareAndSet(false, true)) {
                ThreadUtils.runOnMain(eventHandlers.mainThreadAsyncTask)
            }
        } else {
            if (eventHandlers.mainThreadIdleFlag.compareAndSet(false, true)) {
                ThreadUtils.runOnMain(eventHandlers.mainThreadIdleTask)
            }
        }
    }

    companion object {
        @JvmField
        val sharedLock = ReentrantReadWriteLock()

        @JvmField
        val pendingEvents = HashMap<Any, Any>()

        @JvmField
        val accessorMap: HashMap<Class<*>, EventAccessorInterface> =
            try {
                // The cast to the accessor map is unchecked. A NoClassDefFoundError raised while
                // loading the registry is rethrown as a RuntimeException carrying setup guidance.
                EditorAssetRegistry.assetRegistry as HashMap<Class<*>, EventAccessorInterface>
            } catch (e: NoClassDefFoundError) {
                throw RuntimeException(
                    """-->
            ┌─────────────────────────────────────────────────────────────────────────────────┐
            │ Error: Unable to find autogenerated SDK classes!                                │
            │ This issue is likely due to a misconfiguration in Gradle.                       │
            │                                                                                 │
            │ To resolve this issue, please follow our Getting Started guide to properly      │
            │ set up the SDK. Visit:                                                          │
            │ https://docs.example/vesdk/android/getting-started/integration/            │
            │                                                                                 │
            │ If you use Kotlin 1.7.0 - 1.7.20 and KAPT, this is a source path bug in kotlin, │   
            │ you should update to 1.7.21, manually add the source path or use KSP.           │
            │                                                                                 │
            │ If you already use KSP, ensure that the KSP (Kotlin Symbol Processing) plugin   │
            │ is configured and applied correctly to your project.                            │
            └─────────────────────────────────────────────────────────────────────────────────┘""".trimIndent()
                )
            }
    }


}
