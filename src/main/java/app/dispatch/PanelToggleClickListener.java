/*
 * Click listener with two modes, each clearing the controller's current message, dismissing with a
 * mode-specific flag, then notifying the controller's listener if one is set. Mode 0 passes false
 * and calls e(); any other mode passes true and calls m().
 */
package app.dispatch;

import android.view.View;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatNotificationController controller;

    public PanelToggleClickListener(ChatNotificationController chatNotificationController, int mode) {
        this.mode = mode;
        this.controller = chatNotificationController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ChatNotificationController controller = this.controller;
        switch (mode) {
            case 0:
                // Cleared before dismissing so RetryTask's re-show path, which returns when
                // currentMessage is null, will not bring this message back.
                controller.currentMessage = null;
                controller.dismiss(false);
                NotificationListener listener = controller.listener;
                if (listener != null) {
                    listener.e();
                    return;
                }
                return;
            default:
                controller.currentMessage = null;
                controller.dismiss(true);
                NotificationListener listener2 = controller.listener;
                if (listener2 != null) {
                    listener2.m();
                    return;
                }
                return;
        }
    }
}
