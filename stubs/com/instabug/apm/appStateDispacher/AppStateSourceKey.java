/*
 * Stand-in for com.instabug.apm.appStateDispacher.AppStateSourceKey (in neither copy of the bug-report SDK): the key
 * under which the APM's app state dispatcher takes its app state source from the app state bus.
 */
package com.instabug.apm.appStateDispacher;

public final class AppStateSourceKey {
    public static final AppStateSourceKey INSTANCE = new AppStateSourceKey();

    private AppStateSourceKey() {
    }
}
