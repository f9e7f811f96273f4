/*
 * Effect pairing a LinkEntry with an includeTitleValidation flag; two values are equal when both
 * the links and the flags match.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import linkmodels.LinkEntry;
import kotlin.jvm.internal.Intrinsics;

public final class ShowEditLink implements LinktreeListEffect {
    public final boolean includeTitleValidation;
    public final LinkEntry link;

    public ShowEditLink(LinkEntry linkEntry, boolean includeTitleValidation) {
        // A null link throws here, which keeps the later link.hashCode() call free of a null
        // check.
        Intrinsics.checkNotNullParameter(linkEntry, "link");
        this.link = linkEntry;
        this.includeTitleValidation = includeTitleValidation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEditLink)) {
            return false;
        }
        ShowEditLink other = (ShowEditLink) obj;
        // The link comparison runs first and returns early, so the flag is checked only once the
        // links are equal.
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        return this.includeTitleValidation == other.includeTitleValidation;
    }

    public final int hashCode() {
        // Link hash times 31 plus 1 or 0 for the flag; a link hash of 10 with the flag true gives
        // 311.
        return (this.includeTitleValidation ? 1 : 0) + (this.link.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowEditLink(link=");
        sb.append(this.link);
        sb.append(", includeTitleValidation=");
        return androidx.compose.animation.i_2.u(sb, this.includeTitleValidation, ')');
    }
}
