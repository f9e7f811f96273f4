/*
 * Field-less effect; any instance equals any other by type, so INSTANCE and a freshly built one
 * are interchangeable and return the same fixed hash code.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class ShowEmptyTitleWarningAlert implements LinktreeListEffect {
    public static final ShowEmptyTitleWarningAlert INSTANCE = new ShowEmptyTitleWarningAlert();

    public ShowEmptyTitleWarningAlert() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShowEmptyTitleWarningAlert);
    }

    public final String toString() {
        return "ShowEmptyTitleWarningAlert";
    }

    public final int hashCode() {
        return -1385008158;
    }
}
