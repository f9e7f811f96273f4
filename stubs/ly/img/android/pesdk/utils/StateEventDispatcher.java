/*
 * Stand-in for the photo editor SDK's delayed state call (not served, not in the tree): on its thread it
 * waits until nextUpdateTime (pushed on by each new schedule), then calls each queued callback once with
 * its manager and the manager's object, and ends, so a later schedule starts a new thread.
 */
package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

public final class StateEventDispatcher implements Runnable {
    public StateEventManager stateManager;
    public volatile long nextUpdateTime;
    public final WeakCallSet callbackSet = new WeakCallSet() { };
    public volatile Thread updateThread;

    @Override
    public void run() {
        try {
            long wait;
            while ((wait = nextUpdateTime - System.currentTimeMillis()) > 0) {
                Thread.sleep(wait);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        updateThread = null;
        for (WeakReference ref : callbackSet.refs) {
            Object callback = ref != null ? ref.get() : null;
            if (callback != null && callbackSet.removeOrQueue(callback, true)) {
                Object target = stateManager.getObject();
                if (target != null) {
                    ((f_2) callback).a(stateManager, target, false);
                }
            }
        }
    }
}
