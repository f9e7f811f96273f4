/*
 * Stand-in for com.bumptech.glide.d_2, an R8-merged name (no published library has it) that the bug-report SDK's
 * pieces call for their error log: a message logged with its error under the SDK's tag, handed on to the copy's
 * InstabugUtils, which writes it; the screens' swipe state and the SDK's event counts; and a cache directory's
 * deletion, its folder with what it holds; an activity's screen name (its class's simple name). Only the members
 * called so far.
 */
package com.bumptech.glide;

import com.instabug.library.util.InstabugUtils;

public final class d_2 {
    private d_2() {
    }

    /*
     * The survey and announcement screens' swipe-to-dismiss state: the last touch's y and pointer, and the swiped
     * view; a screen resets them when it shows and when it goes.
     */
    public static float c = -1f;
    public static int d = -1;
    public static java.lang.ref.WeakReference<android.view.View> g;

    /*
     * A touch on a survey screen: a screen over part of the screen follows a drag downwards and springs back when
     * let go; a full screen one only keeps the touch's state.
     */
    public static void c(android.view.View view, android.view.MotionEvent event, boolean fullScreen, boolean announcement,
                         Object screen) {
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                c = event.getRawY();
                d = event.getPointerId(0);
                g = new java.lang.ref.WeakReference<>(view);
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                if (!fullScreen && c != -1f) {
                    view.setTranslationY(Math.max(0f, event.getRawY() - c));
                }
                break;
            default:
                view.setTranslationY(0f);
                c = -1f;
                d = -1;
                break;
        }
    }

    /*
     * Counts one SDK event of that key (the proactive prompt's shown, ignored, reported): recorded by the SDK's
     * events counter, which keeps it in the diagnostics database's sdk_events table.
     */
    public static String a(android.app.Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static void n(String key) {
        com.instabug.library.diagnostics.sdkEvents.SdkEvents.INSTANCE.record(new model.SdkEvent(key, 1));
    }

    public static void g(com.instabug.commons.caching.FileCacheDirectory cacheDirectory) {
        java.io.File dir = cacheDirectory.getFileDirectory();
        if (dir != null) {
            com.instabug.library.util.FileUtils.delete(dir);
        }
    }

    public static void q(String message, String tag, Throwable error) {
        InstabugUtils.logErrorWithException(tag, message, error);
    }
}
