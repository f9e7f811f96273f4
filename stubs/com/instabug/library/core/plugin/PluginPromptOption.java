/*
 * Stand-in for com.instabug.library.core.plugin.PluginPromptOption, an option a plugin adds to the bug-report
 * SDK's prompt (the copy's app/jalrerio options build them): its order (lower first), invocation mode, identifier,
 * icon, title, description, notification count, whether it asks for a first screenshot, its own options, and what
 * choosing it invokes.
 */
package com.instabug.library.core.plugin;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Comparator;

public class PluginPromptOption {
    private int order;
    private int invocationMode;
    private int promptOptionIdentifier;
    private int icon;
    private String title;
    private String description;
    private int notificationCount;
    private boolean initialScreenshotRequired;
    private ArrayList<PluginPromptOption> subOptions;
    private OnInvocationListener onInvocationListener;

    /** What choosing the option does, given the screenshot taken first (null for none). */
    public interface OnInvocationListener {
        void onInvoke(Uri screenshot);
    }

    public void invoke(Uri screenshot) {
        if (onInvocationListener != null) {
            onInvocationListener.onInvoke(screenshot);
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setInvocationMode(int invocationMode) {
        this.invocationMode = invocationMode;
    }

    public int getPromptOptionIdentifier() {
        return promptOptionIdentifier;
    }

    public void setPromptOptionIdentifier(int promptOptionIdentifier) {
        this.promptOptionIdentifier = promptOptionIdentifier;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public boolean isInitialScreenshotRequired() {
        return initialScreenshotRequired;
    }

    public void setInitialScreenshotRequired(boolean initialScreenshotRequired) {
        this.initialScreenshotRequired = initialScreenshotRequired;
    }

    public ArrayList<PluginPromptOption> getSubOptions() {
        return subOptions;
    }

    public void setSubOptions(ArrayList<PluginPromptOption> subOptions) {
        this.subOptions = subOptions;
    }

    public void setOnInvocationListener(OnInvocationListener onInvocationListener) {
        this.onInvocationListener = onInvocationListener;
    }

    public static final class PriorityComparator implements Comparator<PluginPromptOption> {
        @Override
        public int compare(PluginPromptOption first, PluginPromptOption second) {
            return Integer.compare(first.order, second.order);
        }
    }
}
