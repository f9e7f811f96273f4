/*
 * Stand-in for androidx.camera.core.impl.utils.r_2, an R8-merged name that no published library has: of the
 * bug-report SDK's file helpers, the existence check that the tree's app/files/ops CanonicalDirectoryPicker passes
 * a picked directory through; and whether no screen of the SDK's own holds the foreground (InstabugCore's), which
 * the in-app chat notification waits for.
 */
package androidx.camera.core.impl.utils;

import java.io.File;

public final class r_2 {
    private r_2() {
    }

    /** The file when it exists on disk, else null. */
    public static File k0(File file) {
        return file != null && file.exists() ? file : null;
    }

    /** Whether the foreground is free of the SDK's own screens. */
    public static boolean J() {
        return com.instabug.library.core.InstabugCore.isForegroundFree();
    }
}
