/*
 * Stand-in for Crashlytics' core kit (Fabric era), which no registry serves: its builder's switch is kept,
 * nothing is reported. Only the members the code calls.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
