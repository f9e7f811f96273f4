/*
 * Stand-in for com.instabug.library.util.AppInfoUtils (in neither copy of the bug-report SDK): the app's
 * installer as the package manager reports it (null when unknown).
 */
package com.instabug.library.util;

import android.content.Context;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getInstallerPackageName(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
