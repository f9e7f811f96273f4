/*
 * Shared singleton that reports whether this application has a foreground process. It asks
 * ActivityManager for the running processes and matches one by package name. It answers true
 * whenever the context, the service or the process list is unavailable.
 */
package session.data;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.f_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppForegroundChecker implements CollectionClickListener {
    public static final AppForegroundChecker INSTANCE = new AppForegroundChecker();

    /**
     * Returns true when a running process of this package has foreground importance.
     */
    public final boolean isAppInForeground() {
        // A null context from f_2.b() counts as foreground, so the answer leans toward foreground
        // when nothing can be checked.
        Context ctx = f_2.b();
        if (ctx == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) ctx.getSystemService("activity");
        if (am == null) {
            return true;
        }
        List appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return true;
        }
        // An empty process list is treated like a null one and also returns true.
        if (appProcesses.isEmpty()) {
            appProcesses = null;
        }
        if (appProcesses == null) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo foregroundProcess = null;
        for (Object element : appProcesses) {
            ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) element;
            Intrinsics.checkNotNullExpressionValue(appProcess, "appProcess");
            Context ctx2 = f_2.b();
            Intrinsics.checkNotNull(ctx2);
            // Importance 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Only
            // a process whose name equals the package name matches, so a process named like
            // "pkg:remote" never counts.
            if (appProcess.importance == 100 && Intrinsics.areEqual(appProcess.processName, ctx2.getPackageName())) {
                foregroundProcess = appProcess;
                break;
            }
        }
        // True means a foreground process of this package was found.
        return foregroundProcess != null;
    }
}
