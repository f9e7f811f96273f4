/*
 * Registers and unregisters the screen capture callback on an activity, but only when the
 * DETECT_SCREEN_CAPTURE permission is granted. Any throwable from either call is caught, reported
 * and logged instead of reaching the caller.
 */
package app.capture;

import android.app.Activity;

public final class ScreenCaptureRegistrar implements ScreenCaptureHandler {

    public final ScreenCaptureCallbackImpl callback;

    public ScreenCaptureRegistrar(ScreenCaptureCallbackImpl callback) {
        this.callback = callback;
    }

    /**
     * Checks the permission through the application context and logs a line each time it is
     * missing.
     */
    public static boolean hasDetectPermission(Activity context) {
        boolean current = app.jalmeria.CollectionHelper.isPermissionGranted(context.getApplicationContext(), "android.permission.DETECT_SCREEN_CAPTURE");

        Boolean isGranted = current;
        if (!isGranted) {
            com.instabug.library.util.h_2.s0("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
        }

        return isGranted;
    }

    public final void unregisterCallback(Activity activity) {
        Throwable ex = null;
        try {
            if (hasDetectPermission(activity)) {
                activity.unregisterScreenCaptureCallback(callback);
            }
        } catch (Throwable th) {
            ex = th;
        }
        if (ex != null) {
            // The same message, built from the text and the throwable, goes to both g_2.E and the
            // log.
            String message = androidx.camera.core.impl.utils.executor.f_2.f("Error happened while unregistering ScreenCaptureCallback", ex);
            com.instabug.library.core.g_2.E(message, ex);
            com.instabug.library.util.h_2.h("IBG-Core", message, ex);
        }
    }

    public final void registerCallback(Activity activity) {
        Throwable ex = null;
        try {
            if (hasDetectPermission(activity)) {
                // Callbacks are delivered on the executor returned by d_2.e().d().
                activity.registerScreenCaptureCallback(com.instabug.library.util.threading.d_2.e().d(), callback);
            }
        } catch (Throwable th) {
            ex = th;
        }
        if (ex != null) {
            String message = androidx.camera.core.impl.utils.executor.f_2.f("Error happened while registering ScreenCaptureCallback", ex);
            com.instabug.library.core.g_2.E(message, ex);
            com.instabug.library.util.h_2.h("IBG-Core", message, ex);
        }
    }
}
