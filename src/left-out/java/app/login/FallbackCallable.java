/*
 * Runs one of several small tasks, picked by the integer kind fixed at construction, and returns
 * its result as an Object from call(). Kinds 0 through 7 each have a case, and any other value
 * falls to the default branch.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import com.instabug.bug.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FallbackCallable implements Callable {
    public final int kind;

    public FallbackCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        // Java matches cases by value, so placing default before case 0 does not change which
        // branch runs.
        switch (kind) {
            case 1:
                // Returns true only when there is a current activity whose window contains the
                // view with this id. A missing activity, window or view gives false.
                Activity currentActivity = com.instabug.library.tracking.m_2.i.a();
                if (currentActivity != null) {
                    Window window = currentActivity.getWindow();
                    if (window != null && window.findViewById(R.id.instabug_fab_container) != null) {
                        return true;
                    }
                }

                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                // Reads the static instance before resolving the local host.
                io.sentry.w_2 instance = io.sentry.w_2.i;
                // getLocalHost can throw UnknownHostException, which leaves call() through its
                // throws clause.
                return InetAddress.getLocalHost();

            default:
                return io.sentry.android.core.internal.util.b_2.b.a();
            case 0:
                Context context = ContextHolder.h;
                // With no held context, the named call runs first. If that call returns, throw
                // null raises a NullPointerException, so this case never falls through.
                if (context != null) {
                    return context.getCacheDir();
                } else {
                    io.sentry.util.a.R("applicationContext");
                    throw null;
                }
            case 5:
            // Kinds 5 and 6 share this branch and both return null.
            case 6:
                return null;
            case 7:
                return new ArrayList();
        }
    }
}
