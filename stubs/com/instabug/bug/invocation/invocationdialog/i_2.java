/*
 * Stand-in for R8's merged name com.instabug.bug.invocation.invocationdialog.i_2 (in no file), the bug-report
 * SDK's prompt option as the prompt shows it (the copy's PromptOptionMapper makes it from a plugin's option): its
 * order, icon (0, none), title, description, notification count, whether it asks for a first screenshot, the option
 * it belongs to, its own options (then choosing it keeps the prompt open) and its plugin option's identifier.
 */
package com.instabug.bug.invocation.invocationdialog;

import java.io.Serializable;
import java.util.ArrayList;

public class i_2 implements Serializable {
    private int order;
    private int icon;
    private String title;
    private String description;
    public int notificationCount;
    private boolean initialScreenshotRequired;
    private i_2 parent;
    private ArrayList<i_2> subOptions = new ArrayList<>();
    private int identifier;

    public void c(int order) {
        this.order = order;
    }

    public void d(int icon) {
        this.icon = icon;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String description) {
        this.description = description;
    }

    public void a(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void a(boolean initialScreenshotRequired) {
        this.initialScreenshotRequired = initialScreenshotRequired;
    }

    public void a(i_2 parent) {
        this.parent = parent;
    }

    public void a(ArrayList subOptions) {
        this.subOptions = subOptions;
    }

    public void b(int identifier) {
        this.identifier = identifier;
    }

    /** The title. */
    public String h() {
        return title;
    }

    /** The description (may be empty). */
    public String b() {
        return description;
    }

    /** The icon's drawable resource, 0 for none. */
    public int f() {
        return icon;
    }

    /** Whether the option has options of its own. */
    public boolean i() {
        return !subOptions.isEmpty();
    }

    /** The identifier of the plugin option it shows. */
    public int getIdentifier() {
        return identifier;
    }
}
