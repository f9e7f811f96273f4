/*
 * Keeps one shared bus that drops stale app state events and dispatches newer ones on a background
 * task tagged AppStateEventBus.
 */
package appstate;

import app.apm.sessions.BackgroundTask;
import events.BaseEventBus;

public final class AppStateEventBus extends BaseEventBus {
    public static final AppStateEventBus instance = new AppStateEventBus();
    public static long lastEventTime;

    public AppStateEventBus() {
        super(11, 0);
    }

    // body of the task posted by postEvent
    public static void dispatchEvent(AppStateEventBus bus, AppStateEvent event) {
        bus.superPost(event);
    }

    public void postEvent(AppStateEvent event) {
        if (event == null) return;
        // only events newer than the last posted one are dispatched
        if (event.timestamp <= lastEventTime) return;
        // Because lastEventTime is static, after an event stamped 1000 ms any later event stamped
        // 1000 or less is discarded.
        lastEventTime = event.timestamp;
        // The posted task runs dispatchEvent, which reaches BaseEventBus.post through superPost.
        com.instabug.library.util.threading.d_2.p("AppStateEventBus", new BackgroundTask(27, this, event));
    }

    @Override
    public void post(Object o) {
        throw null;
    }

    private void superPost(Object event) {
        super.post(event);
    }

}
