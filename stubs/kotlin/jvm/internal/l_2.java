/*
 * Stand-in for kotlin.jvm.internal.l_2, an R8-merged name (in no library or file; the Kotlin library has no such
 * class): `d`, a session start listener registered with the APM's session observers (com.instabug.apm.di.f_2.f()),
 * as the UI trace handlers call it; a_3, the media projection's permission data the bug-report SDK keeps once the
 * user grants it (its permission request is in no file, so it stays null).
 */
package kotlin.jvm.internal;

import android.content.Intent;

import app.session2.SessionStartListener;

public final class l_2 {
    public static Intent a_3;

    private l_2() {
    }

    public static void d(SessionStartListener listener) {
        com.instabug.apm.di.f_2.f().a.add(listener);
    }
}
