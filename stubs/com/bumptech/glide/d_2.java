/*
 * Stand-in for com.bumptech.glide.d_2, an R8-merged name (no published library has it) that the bug-report SDK's
 * pieces call for their error log: a message logged with its error under the SDK's tag, handed on to the copy's
 * InstabugUtils, which writes it; the screens' swipe state and the SDK's event counts (P20); and a cache directory's
 * deletion, its folder with what it holds. Only the members called so far.
 */
package com.bumptech.glide;

import com.instabug.library.util.InstabugUtils;

public final class d_2 {
    private d_2() {
    }

    /*
     * The survey and announcement screens' swipe-to-dismiss state (the swipe handler that reads it is in no file):
     * the last touch's y and pointer, and the swiped view; a screen resets them when it shows and when it goes.
     */
    public static float c = -1f;
    public static int d = -1;
    public static java.lang.ref.WeakReference<android.view.View> g;

    /*
     * Counts one SDK event of that key (the proactive prompt's shown, ignored, reported) in the SDK's diagnostics
     * database's sdk_events table.
     */
    public static void n(String key) {
        database.DatabaseManager manager = database.DatabaseManager.getInstance();
        manager.openDatabase();
        if (manager.isDatabaseOpen()) {
            manager.database.execSQL("INSERT OR IGNORE INTO sdk_events (key, count) VALUES (?, 0)", new Object[]{key});
            manager.database.execSQL("UPDATE sdk_events SET count = count + 1 WHERE key = ?", new Object[]{key});
        }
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
