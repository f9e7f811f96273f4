/*
 * Stand-in for androidx.camera.core.impl.utils.r_2, an R8-merged name that no published library has: of the
 * bug-report SDK's file helpers, the existence check that the tree's app/files/ops CanonicalDirectoryPicker passes
 * a picked directory through; and whether no screen of the SDK's own holds the foreground (InstabugCore's), which
 * the in-app chat notification waits for; and the file operations the tree's app/files/ops operations run, each
 * catching its failure (Kotlin's runCatching: the success value, else the failure kotlin.ResultKt makes); and the
 * announcements' targeting checks: a text condition (e), the custom user attributes' conditions (f: no attribute is
 * kept, the SDK's attributes store is not in the build) and the user events' (k: no user event is counted), each
 * group joined by its operator ("or": any, else all; none at all passes only "and").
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

    /** A text condition on a value: equal, not equal, contains, not contains; no value meets none. */
    public static boolean e(com.instabug.survey.common.models.c_2 condition, String value) {
        if (value == null || condition.b() == null || condition.c() == null) {
            return false;
        }
        switch (condition.b()) {
            case "equal":
                return value.equals(condition.c());
            case "not_equal":
                return !value.equals(condition.c());
            case "contains":
                return value.contains(condition.c());
            case "not_contains":
                return !value.contains(condition.c());
            default:
                return false;
        }
    }

    /** The custom user attributes' conditions, joined by the operator. */
    public static boolean f(String operator, java.util.ArrayList conditions) {
        boolean any = "or".equals(operator);
        boolean result = !any;
        for (Object condition : conditions) {
            boolean met = e((com.instabug.survey.common.models.c_2) condition, null);
            result = any ? result || met : result && met;
        }
        return result;
    }

    /** The user events' conditions (an event's count against the value), joined by the operator. */
    public static boolean k(String operator, java.util.ArrayList conditions) {
        boolean any = "or".equals(operator);
        boolean result = !any;
        for (Object item : conditions) {
            com.instabug.survey.common.models.c_2 condition = (com.instabug.survey.common.models.c_2) item;
            int count = 0;
            boolean met = false;
            if (condition.b() != null && condition.c() != null) {
                int target = Integer.parseInt(condition.c());
                switch (condition.b()) {
                    case "greater_than":
                        met = count > target;
                        break;
                    case "equal":
                        met = count == target;
                        break;
                    case "less_than":
                        met = count < target;
                        break;
                    case "not_equal":
                        met = count != target;
                        break;
                    default:
                        break;
                }
            }
            result = any ? result || met : result && met;
        }
        return result;
    }
}
