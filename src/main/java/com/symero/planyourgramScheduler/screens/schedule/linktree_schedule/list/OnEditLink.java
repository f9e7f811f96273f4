/*
 * Event wrapping one LinkEntry; equals, hashCode and toString all defer to that item, so two
 * events for equal entries are interchangeable.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import linkmodels.LinkEntry;
import kotlin.jvm.internal.Intrinsics;

public final class OnEditLink implements LinktreeListEvent {
    public final LinkEntry item;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnEditLink) && Intrinsics.areEqual(this.item, ((OnEditLink) obj).item);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "OnEditLink(item=" + this.item + ')';
    }

    public OnEditLink(LinkEntry linkEntry) {
        // A null item throws here before the field is set, which is what lets hashCode call
        // item.hashCode() without a check.
        Intrinsics.checkNotNullParameter(linkEntry, "item");
        this.item = linkEntry;
    }
}
