/*
 * Event carrying an index together with a title and a url; all three fields take part in equals,
 * hashCode and toString.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import kotlin.jvm.internal.Intrinsics;



public final class OnLinkEdited implements LinktreeListEvent {
    public final int index;
    public final String title;
    public final String url;

    /**
     * title and url must be non-null or checkNotNullParameter throws; index is not range-checked
     * here.
     */
    public OnLinkEdited(int index, String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.index = index;
        this.title = title;
        this.url = url;
    }

    public final int hashCode() {
        return this.url.hashCode() + androidx.compose.animation.i_2.f(this.title, Integer.hashCode(this.index) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnLinkEdited(index=");
        sb.append(this.index);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", url=");
        return sb.append(this.url).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLinkEdited)) {
            return false;
        }
        OnLinkEdited other = (OnLinkEdited) obj;
        // The int index is compared first, and && short-circuits, so the two strings are compared
        // only when the indexes match.
        return this.index == other.index && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.url, other.url);
    }
}
