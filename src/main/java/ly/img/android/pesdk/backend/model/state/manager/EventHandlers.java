/*
 * Holds, for one event name, the managers that should receive it on the synchronous, main-thread
 * and worker paths, plus four flags and four reusable tasks. Each task is built once and bound to
 * this object with a mode. When a task runs, it calls dispatchMainThread or dispatchWorker. That
 * method clears the matching flag and then calls, for each listed manager, the callback that
 * manager registered for eventName.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.f_2;

public final class EventHandlers {
    public final AtomicBoolean mainThreadAsyncFlag;
    public final EventDispatchTask mainThreadAsyncTask;
    public final androidx.appcompat.widget.y_2 mainThreadCalls;
    public final AtomicBoolean mainThreadIdleFlag;
    public final EventDispatchTask mainThreadIdleTask;
    public final String eventName;
    public final androidx.appcompat.widget.y_2 synchronyCalls;
    public final androidx.appcompat.widget.y_2 workerThreadCalls;
    public final AtomicBoolean workerIdleFlag;
    public final WorkerEventTask workerIdleTask;
    public final AtomicBoolean workerAsyncFlag;
    public final WorkerEventTask workerAsyncTask;

    /**
     * All four tasks are created here and reused. The worker tasks map their modes differently
     * from the main-thread tasks: workerIdleTask (mode 0) calls dispatchWorker(true).
     */
    public EventHandlers(String name) {
        eventName = name;
        synchronyCalls = new androidx.appcompat.widget.y_2(9);
        mainThreadCalls = new androidx.appcompat.widget.y_2(9);
        workerThreadCalls = new androidx.appcompat.widget.y_2(9);
        mainThreadIdleFlag = new AtomicBoolean(false);
        mainThreadAsyncFlag = new AtomicBoolean(false);
        workerIdleFlag = new AtomicBoolean(false);
        workerAsyncFlag = new AtomicBoolean(false);
        mainThreadIdleTask = new EventDispatchTask(this, 0);
        mainThreadAsyncTask = new EventDispatchTask(this, 1);
        workerAsyncTask = new WorkerEventTask(this, 1);
        workerIdleTask = new WorkerEventTask(this, 0);
    }

    /**
     * flag true clears the async flag and false clears the idle flag. The flag is cleared before
     * any callback runs, and the same flag is passed on to every callback.
     */
    public final void dispatchMainThread(boolean flag) {
        if (flag) {
            mainThreadAsyncFlag.set(false);
        } else {
            mainThreadIdleFlag.set(false);
        }
        androidx.appcompat.widget.y_2 calls = mainThreadCalls;
        // When r() returns false, the method returns before the try block, so s() is not called.
        if (!calls.r()) {
            return;
        }
        try {
            int i = 0;
            StateEventManager eventmanager;
            // Managers are read with l at increasing indexes until l returns null.
            while ((eventmanager = (StateEventManager) calls.l(i++)) != null) {
                // A manager is skipped when it has no main-thread callback for this event name, or
                // when its getObject() returns null.
                f_2 statecallback = (f_2) eventmanager.mainThreadEventCalls.get(eventName);
                if (statecallback != null) {
                    Object target = eventmanager.getObject();
                    if (target != null) {
                        statecallback.a(eventmanager, target, flag);
                    }
                }
            }
        } finally {
            // Runs even if a callback throws.
            calls.s();
        }
    }

    /**
     * Works like dispatchMainThread, but uses the worker list and each manager's
     * workerThreadEventCalls.
     */
    public final void dispatchWorker(boolean flag) {
        if (flag) {
            workerAsyncFlag.set(false);
        } else {
            workerIdleFlag.set(false);
        }
        androidx.appcompat.widget.y_2 calls = workerThreadCalls;
        if (!calls.r()) {
            return;
        }
        try {
            int i = 0;
            StateEventManager eventmanager;
            while ((eventmanager = (StateEventManager) calls.l(i++)) != null) {
                f_2 statecallback = (f_2) eventmanager.workerThreadEventCalls.get(eventName);
                if (statecallback != null) {
                    Object target = eventmanager.getObject();
                    if (target != null) {
                        statecallback.a(eventmanager, target, flag);
                    }
                }
            }
        } finally {
            calls.s();
        }
    }
}
