/*
 * Stand-in for com.instabug.library.featuresflags.model.IBGFeatureFlag, the bug-report SDK's feature flag (absent
 * from the tree's copy): a key and its variant value (none for a plain flag), as the feature flags' cache stores it.
 */
package com.instabug.library.featuresflags.model;

public final class IBGFeatureFlag {
    private final String key;
    private final String value;

    public IBGFeatureFlag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
