package app.apm.sessions;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.animation.ChoreographerDispatcher;
import app.capture.ScreenRecordingFabController;
import appstate.AppStateEvent;
import appstate.AppStateEventBus;

/**
 * The APM's work run off the calling thread, by kind: 7, a frame callback's failure, logged by the
 * ChoreographerDispatcher that caught it; 27, an app state event handed to the AppStateEventBus's subscribers;
 * 5 and 6, a new session started while the app was in the background: the UI traces still running (of the
 * cross-platform and the native handler) end with the previous session;
 * 11, the screen recording button's hint bubble shown beside it (on the side towards the window's middle) before
 * a recording starts, hidden again after four seconds.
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
            case 11: {
                ScreenRecordingFabController controller = (ScreenRecordingFabController) owner;
                FrameLayout.LayoutParams fabParams = controller.fabLayoutParams;
                if (controller.recording || controller.bubbleShown || controller.bubbleView == null
                        || controller.container == null || fabParams == null) {
                    return;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
                params.topMargin = fabParams.topMargin;
                boolean onRight = fabParams.leftMargin > ((Activity) value).getWindow().getDecorView().getWidth() / 2;
                if (onRight) {
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                    params.rightMargin = controller.fabSize + 2 * controller.fabSpacing;
                } else {
                    params.leftMargin = fabParams.leftMargin + controller.fabSize + controller.fabSpacing;
                }
                controller.container.addView(controller.bubbleView, params);
                controller.bubbleShown = true;
                controller.handler.postDelayed(controller.hideRunnable, 4000L);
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
