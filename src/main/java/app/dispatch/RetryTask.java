/*
 * Two-stage runnable for re-showing the controller's notification. Mode 0 checks that ChatCache
 * holds entries and that r_2.J() passes, then hands a mode 1 task to d_2.o; mode 1 shows the
 * current message again only when a message, a listener and a g_2.p() value all exist.
 */
package app.dispatch;

import androidx.camera.core.impl.utils.r_2;

import chats.ChatCache;

import com.instabug.library.core.g_2;
import com.instabug.library.util.threading.d_2;

import java.lang.ref.WeakReference;

public final class RetryTask implements Runnable {
    public final int mode;
    public final ChatNotificationController controller;

    public RetryTask(ChatNotificationController chatNotificationController, int mode) {
        this.mode = mode;
        this.controller = chatNotificationController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ChatNotificationController controller = this.controller;
        switch (mode) {
            case 0:
                controller.getClass();
                if (ChatCache.getCount() <= 0 || !r_2.J()) {
                    return;
                }
                d_2.o(new RetryTask(controller, 1));
                return;
            default:
                if (controller.currentMessage == null || controller.listener == null || g_2.p() == null) {
                    return;
                }
                // The g_2.p() value is wrapped in a WeakReference, so show does not keep it alive
                // through this reference.
                controller.show(new WeakReference(g_2.p()), controller.currentMessage, controller.listener);
                return;
        }
    }
}
