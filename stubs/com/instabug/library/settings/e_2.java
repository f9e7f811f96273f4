/*
 * Stand-in for com.instabug.library.settings.e_2, an obfuscated settings class of the bug-report SDK
 * (Instabug stays off the class path). Only the members called so far: a(), its one instance.
 */
package com.instabug.library.settings;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }
}
