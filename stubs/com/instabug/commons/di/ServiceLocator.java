/*
 * Stand-in for the bug-report SDK's crash module service locator (com.instabug.commons.di.ServiceLocator, in no
 * file): its limits, which the SDK's server sets (outside: none arrive), so each read gives the caller's default.
 */
package com.instabug.commons.di;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final Limits limits = new Limits();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static final class Limits {
        public int getIntLimit(int defaultLimit) {
            return defaultLimit;
        }
    }
}
