/*
 * Stand-in for androidx.camera.core.impl.utils.r_2, an R8-merged name that no published library has: of the
 * bug-report SDK's file helpers, the existence check that the tree's app/files/ops CanonicalDirectoryPicker passes
 * a picked directory through; and whether no screen of the SDK's own holds the foreground (InstabugCore's), which
 * the in-app chat notification waits for; and the file operations the tree's app/files/ops operations run, each
 * catching its failure (Kotlin's runCatching: the success value, else the failure kotlin.ResultKt makes).
 */
package androidx.camera.core.impl.utils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.io.FilesKt;

public final class r_2 {
    private r_2() {
    }

    /** The file when it exists on disk, else null. */
    public static <T extends File> T k0(T file) {
        return file != null && file.exists() ? file : null;
    }

    /** Whether the foreground is free of the SDK's own screens. */
    public static boolean J() {
        return com.instabug.library.core.InstabugCore.isForegroundFree();
    }

    /** The file when it does not exist yet, else null. */
    public static File l0(File file) {
        return file != null && !file.exists() ? file : null;
    }

    /** The file created (createNewFile). */
    public static Object I(File file) {
        try {
            return file.createNewFile();
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    /** The file deleted. */
    public static Object L(File file) {
        try {
            return file.delete();
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    /** The directory deleted with all it holds. */
    public static Object M(File directory) {
        try {
            return FilesKt.deleteRecursively(directory);
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    /** The directory made, its parent already there. */
    public static Object Y(File directory) {
        try {
            return directory.mkdir();
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    /** The directory made with its missing ancestors. */
    public static Object Z(File directory) {
        try {
            return directory.mkdirs();
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }
}
