/*
 * Global-layout listener serving two jobs chosen by mode. Mode 0 tracks whether the soft keyboard
 * covers an activity and, once the keyboard is hidden, shows a notification the controller held
 * back; any other mode detaches a draw listener from a view. The callback field is typed
 * KeyEvent.Callback because both Activity and View implement it.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final KeyEvent.Callback callback;
    public final Object target;

    public GlobalLayoutCallback(Object target, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int mode = this.mode;
        KeyEvent.Callback callback = this.callback;
        Object target = this.target;
        switch (mode) {
            case 0:
                ChatNotificationController chatNotificationController = (ChatNotificationController) target;
                Activity activity = (Activity) callback;
                chatNotificationController.getClass();
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = activity.getWindow().getDecorView().getRootView().getHeight();
                // More than 15% of the screen hidden means the soft keyboard is open
                if (height - rect.bottom > height * 0.15d) {
                    chatNotificationController.isKeyboardVisible = true;
                    return;
                }
                chatNotificationController.isKeyboardVisible = false;
                // Shows only when something is pending and nothing is already on screen, so
                // repeated layouts do not show it twice.
                if (!chatNotificationController.hasPendingNotification || chatNotificationController.isShowing) {
                    return;
                }
                chatNotificationController.showPendingNotification();
                return;
            default:
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) target;
                View view = (View) callback;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
        }
    }
}
