/*
 * Names the ways a schedule save can finish. Each boolean getter is true only for its own
 * constant, so NONE makes all three false.
 */
package com.symero.planyourgramScheduler.screens.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveOption {
    WITH_BACK,
    IGNORE_AUTO_POST_WARNING,
    WITH_REDIRECT_TO_FB_COPY,
    NONE;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean getIgnoreAutoPostWarning() {
        return this == IGNORE_AUTO_POST_WARNING;
    }

    public final boolean getWithOnBack() {
        return this == WITH_BACK;
    }

    public final boolean getWithRedirectToFbCopy() {
        return this == WITH_REDIRECT_TO_FB_COPY;
    }
}
