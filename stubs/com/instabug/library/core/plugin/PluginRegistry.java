/*
 * Stand-in for com.instabug.library.core.plugin.PluginRegistry, the bug-report SDK's registry of its
 * feature plugins: the plugins registered (the copy's plugins are not in the build: none yet), looked up by
 * class; asking for them is allowed once the SDK is built.
 */
package com.instabug.library.core.plugin;

import android.util.Log;
import com.instabug.library.InstabugContext;
import java.util.ArrayList;

public final class PluginRegistry {
    public static final Object lock = new Object();
    public static final ArrayList<Plugin> plugins = new ArrayList<>();

    private PluginRegistry() {
    }

    public static void register(Plugin plugin) {
        synchronized (lock) {
            plugins.add(plugin);
        }
    }

    public static boolean isAllowed(String call) {
        if (!InstabugContext.isSdkEnabled()) {
            Log.w("IBG-Core", call + " was called before the SDK was built");
            return false;
        }
        return true;
    }

    public static boolean isPluginForegroundBusy() {
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                if (plugin.isForegroundBusy()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static Plugin getPlugin(Class<? extends Plugin> type) {
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                if (type.isInstance(plugin)) {
                    return plugin;
                }
            }
            return null;
        }
    }
}
