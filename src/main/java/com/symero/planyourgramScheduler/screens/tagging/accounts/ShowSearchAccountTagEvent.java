/*
 * Event asking the screen to open a search for the given tag item. searchForTag posts it before
 * starting its delayed refresh of the combined tags.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import tags.BaseTagItem;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSearchAccountTagEvent extends AccountTagEvent {

    public final BaseTagItem tagItem;

    public ShowSearchAccountTagEvent(BaseTagItem tagItem) {
        // The tag item must be non-null; a null item fails the parameter check.
        Intrinsics.checkNotNullParameter(tagItem, "tagItem");
        this.tagItem = tagItem;
    }

    /**
     * Equality and hashing both depend only on the tag item, so the two stay consistent with each
     * other.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSearchAccountTagEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagItem, ((ShowSearchAccountTagEvent) other).tagItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.tagItem.hashCode();
    }

    public final String toString() {
        return "ShowSearchAccountTagEvent(tagItem=" + this.tagItem + ")";
    }
}
