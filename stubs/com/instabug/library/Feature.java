/*
 * Stand-in for com.instabug.library.Feature, the bug-report SDK's feature: the states a feature flag has.
 */
package com.instabug.library;

public final class Feature {
    private Feature() {
    }

    public enum State {
        ENABLED,
        DISABLED
    }
}
