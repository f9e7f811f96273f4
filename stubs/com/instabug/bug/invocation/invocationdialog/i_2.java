/*
 * Stand-in for R8's merged name com.instabug.bug.invocation.invocationdialog.i_2 (P19; in no file), the bug-report
 * SDK's prompt option: its title, description and icon (0, none), its order, and whether it has options of its own
 * (then choosing it keeps the prompt open).
 */
package com.instabug.bug.invocation.invocationdialog;

import java.io.Serializable;

public class i_2 implements Serializable {
    private final String title;
    private final String description;
    private final int icon;
    public final int order;
    private final boolean hasSubOptions;

    public i_2(String title, String description, int icon, int order, boolean hasSubOptions) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.order = order;
        this.hasSubOptions = hasSubOptions;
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
        return hasSubOptions;
    }
}
