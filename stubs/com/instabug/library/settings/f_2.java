/*
 * Stand-in for com.instabug.library.settings.f_2, an obfuscated feature-settings class of the
 * bug-report SDK (Instabug stays off the class path). Only the members called so far: A(), its one instance.
 */
package com.instabug.library.settings;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private f_2() {
    }

    public static f_2 A() {
        return INSTANCE;
    }
}
