/*
 * Stand-in for jalmeria.RootChecker, the bug-report SDK's check for a rooted device: a build signed with
 * test keys, or an su binary in the usual places.
 */
package jalmeria;

import android.os.Build;
import java.io.File;

public final class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private RootChecker() {
    }

    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
