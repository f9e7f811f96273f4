/*
 * Immutable snapshot the view model publishes for the screen to render: whether anything differs
 * from the baseline, the media to show, the link tags and links as currently edited, and the
 * linktree username. Each update builds a new instance with copy$default inside a compareAndSet
 * loop, so the screen sees whole states only. Only linkTags and links are null-checked; mediaUrl
 * and linktreeUsername start as null and may stay so.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.animation.i_2;



import linkmodels.LinkEntry;
import linkmodels.LinkTag;
import kotlin.jvm.internal.Intrinsics;

public final class LinktreeScheduleLinksUIState {
    /**
     * As set by the view model, true when links or linkTags differ, by equals, from the baseline
     * kept in LinksData.
     */
    public final boolean hasChanges;
    /**
     * The URL of the media to display
     */
    public final String mediaUrl;
    public final boolean isVideo;
    /**
     * Currently displayed link tags
     */
    public final List<LinkTag> linkTags;
    /**
     * Entries are matched to tags by their index field, not by list position.
     */
    public final List<LinkEntry> links;
    public final String linktreeUsername;

    public LinktreeScheduleLinksUIState(boolean hasChanges, String mediaUrl, boolean isVideo, List<LinkTag> linkTags, List<LinkEntry> links, String linktreeUsername) {
        Intrinsics.checkNotNullParameter(linkTags, "linkTags");
        Intrinsics.checkNotNullParameter(links, "links");
        this.hasChanges = hasChanges;
        this.mediaUrl = mediaUrl;
        this.isVideo = isVideo;
        this.linkTags = linkTags;
        this.links = links;
        this.linktreeUsername = linktreeUsername;
    }

    /**
     * Mask bits keep the current value for 1 hasChanges, 2 mediaUrl, 4 isVideo, 8 linkTags, 16
     * links, 32 linktreeUsername. Mask 38 (32+4+2) keeps media, video flag and username and
     * replaces hasChanges, linkTags and links; mask 57 (32+16+8+1) replaces only mediaUrl and
     * isVideo.
     */
    public static LinktreeScheduleLinksUIState copy$default(LinktreeScheduleLinksUIState state, boolean hasChanges, String mediaUrl, boolean isVideo, ArrayList linkTags, ArrayList links, String linktreeUsername, int mask) {
        boolean newHasChanges = (mask & 1) != 0 ? state.hasChanges : hasChanges;
        String newMediaUrl = (mask & 2) != 0 ? state.mediaUrl : mediaUrl;
        boolean newIsVideo = (mask & 4) != 0 ? state.isVideo : isVideo;
        List newLinkTags = (mask & 8) != 0 ? state.linkTags : linkTags;
        List newLinks = (mask & 16) != 0 ? state.links : links;
        String newLinktreeUsername = (mask & 32) != 0 ? state.linktreeUsername : linktreeUsername;
        // Fails on a null state even when mask keeps nothing.
        state.getClass();
        Intrinsics.checkNotNullParameter(newLinkTags, "linkTags");
        Intrinsics.checkNotNullParameter(newLinks, "links");
        return new LinktreeScheduleLinksUIState(newHasChanges, newMediaUrl, newIsVideo, newLinkTags, newLinks, newLinktreeUsername);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinktreeScheduleLinksUIState(hasChanges=");
        sb.append(this.hasChanges);
        sb.append(", mediaUrl=");
        sb.append(this.mediaUrl);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", linkTags=");
        sb.append(this.linkTags);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", linktreeUsername=");
        return sb.append(this.linktreeUsername).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinktreeScheduleLinksUIState)) {
            return false;
        }
        LinktreeScheduleLinksUIState other = (LinktreeScheduleLinksUIState) obj;
        if (this.hasChanges != other.hasChanges) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaUrl, other.mediaUrl)) {
            return false;
        }
        if (this.isVideo != other.isVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkTags, other.linkTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, other.links)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linktreeUsername, other.linktreeUsername)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0 and null strings as 0, so the initial state with nulls still
        // hashes without error.
        int result = (this.hasChanges ? 1 : 0) * 31;
        String mediaUrl = this.mediaUrl;
        return i_2.g(this.links, i_2.g(this.linkTags, (((result + (mediaUrl != null ? mediaUrl.hashCode() : 0)) * 31) + (this.isVideo ? 1 : 0)) * 31, 31), 31) + (this.linktreeUsername != null ? this.linktreeUsername.hashCode() : 0);
    }
}
