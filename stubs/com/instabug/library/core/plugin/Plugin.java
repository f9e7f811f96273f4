/*
 * Stand-in for com.instabug.library.core.plugin.Plugin, a feature plugin of the bug-report SDK (bug
 * reporting, crashes, APM ...): whether its feature is on, the options it adds to the SDK's prompt, and the
 * policies by which its data is disposed of (none unless the plugin has some); its state (1 while a prompt of its
 * own shows, 0 when idle).
 */
package com.instabug.library.core.plugin;

import java.util.ArrayList;
import java.util.List;

public abstract class Plugin {
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public abstract boolean isFeatureEnabled();

    public ArrayList<PluginPromptOption> getJalreRio() {
        return new ArrayList<>();
    }

    public List<Object> getDataDisposalPolicies() {
        return new ArrayList<>();
    }

    /** Whether the plugin has a screen of its own in the foreground. */
    public boolean isForegroundBusy() {
        return false;
    }
}
