package app.apm.sessions;

import app.animation.ChoreographerDispatcher;
import appstate.AppStateEvent;
import appstate.AppStateEventBus;

/**
 * The APM's work run off the calling thread, by kind: 7, a frame callback's failure, logged by the
 * ChoreographerDispatcher that caught it; 27, an app state event handed to the AppStateEventBus's subscribers;
 * 5 and 6, a new session started while the app was in the background: the UI traces still running (of the
 * cross-platform and the native handler) end with the previous session.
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
            case 5: {
                app.ixdador.CrossPlatformMilaTiaHandler handler = (app.ixdador.CrossPlatformMilaTiaHandler) owner;
                handler.getTraceRepository().c(System.currentTimeMillis());
                handler.getLogger().logDebug("UI traces ended with session " + value);
                return;
            }
            case 6: {
                app.ixdador.NativeMilaTiaHandler handler = (app.ixdador.NativeMilaTiaHandler) owner;
                handler.getTraceRepository().c(System.currentTimeMillis());
                handler.getLogger().logDebug("UI traces ended with session " + value);
                return;
            }
            case 27:
                AppStateEventBus.dispatchEvent((AppStateEventBus) owner, (AppStateEvent) value);
                return;
            default:
                return;
        }
    }
}
