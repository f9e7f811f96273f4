/*
 * Event for a new link made of a title, a url and an offset packed into a long. Equality compares
 * the two strings with Intrinsics.areEqual and the offset through PackedOffset.areEqual, and
 * toString prints the offset through PackedOffset.asString rather than as the raw long.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import geometry.PackedOffset;
import kotlin.jvm.internal.Intrinsics;

public final class OnLinkCreated implements LinktreeListEvent {
    public final long offset;
    public final String title;
    public final String url;

    /**
     * Parameter order is title, url, then offset; a null title or url throws from
     * checkNotNullParameter before any field is assigned.
     */
    public OnLinkCreated(String title, String url, long offset) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
        this.offset = offset;
    }

    public final int hashCode() {
        // reads PackedOffset's static field; the value is unused
        // Combines title, url and offset in that order, so changing any one field changes the
        // hash.
        return Long.hashCode(this.offset) + androidx.compose.animation.i_2.f(this.url, this.title.hashCode() * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLinkCreated)) {
            return false;
        }
        OnLinkCreated other = (OnLinkCreated) obj;
        // The && chain short-circuits, so url is compared only when titles match and the offset
        // only when both strings match.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.url, other.url) && PackedOffset.areEqual(this.offset, other.offset);
    }

    public final String toString() {
        String title = this.title;
        String url = this.url;
        return "OnLinkCreated(title=" + title + ", url=" + url + ", offset=" + PackedOffset.asString(this.offset) + ")";
    }
}
