/*
 * Holds the screen's starting point as an immutable value: the tags loaded at init, the links and
 * link tags first built from them, and the rendered image bounds. The view model keeps one
 * instance and swaps it for a modified copy through copy$default instead of changing fields. Its
 * uiLinks and uiLinkTags are the baseline that edited lists are compared to with equals, so
 * element order and every field of each entry count.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.animation.i_2;

import androidx.compose.ui.geometry.Rect;

import linkmodels.LinkEntry;
import linkmodels.LinkTag;
import kotlin.jvm.internal.Intrinsics;

public final class LinksData {
    /**
     * Original tags loaded by {@link OnInit}
     */
    public final List<LinktreeTag> linktreeTags;
    /**
     * Original List of links. Use to compare with the current list.
     */
    public final List<LinkEntry> uiLinks;
    /**
     * Original List of tags. Use to compare with the current list.
     */
    public final List<LinkTag> uiLinkTags;
    /**
     * To verify that no links are dropped outside the bounds and to calculate coordinates of the link tags.
     */
    public final Rect imageBounds;

    /**
     * Every argument must be non-null; the failure messages use the Kotlin parameter names
     * (initLinktreeTags, initUILinks, initUILinkTags), not the field names.
     */
    public LinksData(List<LinktreeTag> linktreeTags, List<LinkEntry> uiLinks, List<LinkTag> uiLinkTags, Rect imageBounds) {
        Intrinsics.checkNotNullParameter(linktreeTags, "initLinktreeTags");
        Intrinsics.checkNotNullParameter(uiLinks, "initUILinks");
        Intrinsics.checkNotNullParameter(uiLinkTags, "initUILinkTags");
        Intrinsics.checkNotNullParameter(imageBounds, "imageBounds");
        this.linktreeTags = linktreeTags;
        this.uiLinks = uiLinks;
        this.uiLinkTags = uiLinkTags;
        this.imageBounds = imageBounds;
    }

    /**
     * Each set bit in mask keeps the current field and ignores the argument: 1 linktreeTags, 2
     * uiLinks, 4 uiLinkTags, 8 imageBounds. For example mask 7 keeps the three lists and takes
     * only the new bounds, while mask 9 keeps tags and bounds and takes new links and link tags. A
     * null passed for an unmasked slot fails the checks below.
     */
    public static LinksData copy$default(LinksData linksData, List linktreeTags, ArrayList uiLinks, ArrayList uiLinkTags, Rect imageBounds, int mask) {
        List newUiLinkTags = uiLinkTags;
        List newUiLinks = uiLinks;
        if ((mask & 1) != 0) {
            linktreeTags = linksData.linktreeTags;
        }
        if ((mask & 2) != 0) {
            newUiLinks = linksData.uiLinks;
        }
        if ((mask & 4) != 0) {
            newUiLinkTags = linksData.uiLinkTags;
        }
        if ((mask & 8) != 0) {
            imageBounds = linksData.imageBounds;
        }
        // Dereferences the source so a null receiver fails even when mask is 0.
        linksData.getClass();
        Intrinsics.checkNotNullParameter(linktreeTags, "initLinktreeTags");
        Intrinsics.checkNotNullParameter(newUiLinks, "initUILinks");
        Intrinsics.checkNotNullParameter(newUiLinkTags, "initUILinkTags");
        Intrinsics.checkNotNullParameter(imageBounds, "imageBounds");
        return new LinksData(linktreeTags, newUiLinks, newUiLinkTags, imageBounds);
    }

    @Override
    public final String toString() {
        // Labels use the Kotlin parameter names and the prefix Data, not the class and field
        // names, which matters when matching log output to this class.
        StringBuilder sb = new StringBuilder("Data(initLinktreeTags=");
        sb.append(this.linktreeTags);
        sb.append(", initUILinks=");
        sb.append(this.uiLinks);
        sb.append(", initUILinkTags=");
        sb.append(this.uiLinkTags);
        sb.append(", imageBounds=");
        sb.append(this.imageBounds);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinksData)) {
            return false;
        }
        LinksData other = (LinksData) obj;
        if (!Intrinsics.areEqual(this.linktreeTags, other.linktreeTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uiLinks, other.uiLinks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uiLinkTags, other.uiLinkTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageBounds, other.imageBounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal instances share a hash.
        return this.imageBounds.hashCode() + i_2.g(this.uiLinkTags, i_2.g(this.uiLinks, this.linktreeTags.hashCode() * 31, 31), 31);
    }
}
