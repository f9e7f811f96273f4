/*
 * Stand-in for com.instabug.library.z_2 (in no file), R8's name of the bug-report SDK's features manager: of
 * it, only its one instance (h), which its callers take before reading a feature's state.
 */
package com.instabug.library;

public final class z_2 {
    private static final z_2 INSTANCE = new z_2();

    private z_2() {
    }

    public static z_2 h() {
        return INSTANCE;
    }
}
