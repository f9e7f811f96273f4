/*
 * Stand-in for com.instabug.library.core.plugin.PluginPromptOption (P19), an option a plugin adds to the bug-report
 * SDK's prompt: its title and its order (lower first).
 */
package com.instabug.library.core.plugin;

import java.util.Comparator;

public class PluginPromptOption {
    public final String title;
    public final int order;

    public PluginPromptOption(String title, int order) {
        this.title = title;
        this.order = order;
    }

    public static final class PriorityComparator implements Comparator<PluginPromptOption> {
        @Override
        public int compare(PluginPromptOption first, PluginPromptOption second) {
            return Integer.compare(first.order, second.order);
        }
    }
}
