package app.apm.sessions;

import app.animation.ChoreographerDispatcher;
import appstate.AppStateEvent;
import appstate.AppStateEventBus;

/**
 * The APM's work run off the calling thread, by kind: 7, a frame callback's failure, logged by the
 * ChoreographerDispatcher that caught it; 27, an app state event handed to the AppStateEventBus's subscribers.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BackgroundTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                Throwable failure = (Throwable) value;
                ((ChoreographerDispatcher) owner).logger.logError("Error while dispatching a frame: " + failure);
                return;
            case 27:
                AppStateEventBus.dispatchEvent((AppStateEventBus) owner, (AppStateEvent) value);
                return;
            default:
                return;
        }
    }
}
