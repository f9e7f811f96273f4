/*
 * Stand-in for com.instabug.library.FeatureFlags, the bug-report SDK's feature flags. Their states come
 * from the SDK's server (outside) or the app's calls; a feature never set is not available and has its
 * default state: enabled, but white labeling, which the SDK keeps off unless the app's plan turns it on, and
 * the database encryption (ENCRYPTION).
 */
package com.instabug.library;

import java.util.concurrent.ConcurrentHashMap;

public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private final ConcurrentHashMap<String, Feature.State> states = new ConcurrentHashMap<>();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public Feature.State getFeatureState(String key) {
        Feature.State state = states.get(key);
        if (state != null) {
            return state;
        }
        return "WHITE_LABELING".equals(key) || "ENCRYPTION".equals(key) ? Feature.State.DISABLED : Feature.State.ENABLED;
    }

    public boolean isFeatureAvailable(String key) {
        return states.containsKey(key);
    }

    /** The state of the SDK's database encryption (off unless set: its native library is not served). */
    public static Feature.State getEncryptionState() {
        return INSTANCE.getFeatureState("ENCRYPTION");
    }

    public void setFeatureState(String key, Feature.State state) {
        states.put(key, state);
    }

    public void removeFeatureState(String key) {
        states.remove(key);
    }
}
