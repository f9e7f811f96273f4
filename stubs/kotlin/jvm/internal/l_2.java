/*
 * Stand-in for kotlin.jvm.internal.l_2, an R8-merged name (in no library or file): `d`, a session start listener
 * registered with the APM's session observers (com.instabug.apm.di.f_2.f()), as the UI trace handlers call it.
 */
package kotlin.jvm.internal;

import app.session2.SessionStartListener;

public final class l_2 {
    private l_2() {
    }

    public static void d(SessionStartListener listener) {
        com.instabug.apm.di.f_2.f().a.add(listener);
    }
}
