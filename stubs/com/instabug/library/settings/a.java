/*
 * Stand-in for com.instabug.library.settings.a, an obfuscated settings class of the bug-report SDK
 * (Instabug stays off the class path). Only the members called so far: m(), its one instance.
 */
package com.instabug.library.settings;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a m() {
        return INSTANCE;
    }
}
