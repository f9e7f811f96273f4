/*
 * Stand-in for R8's name com.instabug.library.j_2 (in no file): the bug-report SDK's state holder; `a` is the
 * SDK's state when asked: enabled once the SDK is built (InstabugContext), else disabled.
 */
package com.instabug.library;

public final class j_2 {
    public final InstabugState a;

    private j_2(InstabugState state) {
        a = state;
    }

    public static j_2 a() {
        return new j_2(InstabugContext.isSdkEnabled() ? InstabugState.ENABLED : InstabugState.DISABLED);
    }
}
