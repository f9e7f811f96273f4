/*
 * Stand-in for R8's merged name com.instabug.library.sessionV3.manager.b_2 (in no file), the bug-report SDK's
 * session manager: its one instance (`a_3`), the running session (`b_4`, null while none runs), the current one
 * (`c_3`) and the session settings (`g`). Sessions are tracked only when the settings say so (none is started in
 * the build).
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.model.v3Session.a;
import com.instabug.library.sessionV3.configurations.c_2;

public final class b_2 {
    public static final b_2 a_3 = new b_2();
    public static a b_4;
    public static a c_3;
    private static final c_2 configurations = new c_2();

    private b_2() {
    }

    public static Object g() {
        return configurations;
    }
}
