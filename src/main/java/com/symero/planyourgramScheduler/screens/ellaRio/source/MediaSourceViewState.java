/*
 * Snapshot of the media source screen's state, read through MediaSourceViewModel by
 * MediaSourceClickListener. It holds the listed collections, config, page, active account,
 * platform type, search mode and query, expanded ids, and the selected container ids both flat and
 * grouped by section. New snapshots come from the static copy, which takes each field either from
 * an old state or from its own argument according to a bit mask. equals and hashCode cover all ten
 * fields, so two snapshots with the same contents compare equal.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceViewState {
    /**
     * Collections shown on the screen; the initial state starts it as an empty ArrayList.
     */
    public final List<ellario.MediaCollection> ellaRio;
    public final MediaSourceConfig sourceConfig;
    /**
     * Current page number, 1 in the initial state; copy keeps it from the old state when bit 0x4
     * is set.
     */
    public final int page;
    /**
     * The only reference field the constructor leaves unchecked, so it may be null, as it is in
     * the initial state.
     */
    public final UserAccount activeAccount;
    public final String platformType;
    public final boolean isSearchMode;
    /**
     * Ids of expanded collections; never null after construction, and empty in the initial state.
     */
    public final List<String> expandedEllaRioIds;
    public final String searchQuery;
    /**
     * Selected container ids keyed by section id, kept next to the flat selectedContainersIds
     * list; MediaSourceClickListener starts an add only when the flat list is non-empty.
     */
    public final Map<String, List<String>> selectedContainersIdsWithSectionId;
    public final List<String> selectedContainersIds;

    /** The first state: nothing listed, page 1, no account, nothing expanded, searched or selected. */
    public MediaSourceViewState() {
        this(new ArrayList(), new MediaSourceConfig(), 1, null, "", false, new ArrayList(), "", new java.util.LinkedHashMap(), new ArrayList());
    }

    /**
     * Every reference argument except activeAccount is null-checked and throws when null. Lists
     * and the map are stored as the same objects, with no copy, so later changes to them show
     * through this state.
     */
    public MediaSourceViewState(final List ellaRio, final MediaSourceConfig sourceConfig, final int page, final UserAccount activeAccount, final String platformType, final boolean isSearchMode, final List expandedEllaRioIds, final String searchQuery, final Map selectedContainersIdsWithSectionId, final List selectedContainersIds) {
        Intrinsics.checkNotNullParameter(ellaRio, "ellaRio");
        Intrinsics.checkNotNullParameter(sourceConfig, "sourceConfig");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(expandedEllaRioIds, "expandedEllaRioIds");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(selectedContainersIdsWithSectionId, "selectedContainersIdsWithSectionId");
        Intrinsics.checkNotNullParameter(selectedContainersIds, "selectedContainersIds");
        this.ellaRio = ellaRio;
        this.sourceConfig = sourceConfig;
        this.page = page;
        this.activeAccount = activeAccount;
        this.platformType = platformType;
        this.isSearchMode = isSearchMode;
        this.expandedEllaRioIds = expandedEllaRioIds;
        this.searchQuery = searchQuery;
        this.selectedContainersIdsWithSectionId = selectedContainersIdsWithSectionId;
        this.selectedContainersIds = selectedContainersIds;
    }

    // Each set bit in n takes that field from state; the unmarked lists and map come out null.
    public static MediaSourceViewState copy(MediaSourceViewState state, ArrayList ellaRio, MediaSourceConfig sourceConfig, int page, UserAccount activeAccount, String platformType, boolean isSearchMode, String searchQuery, int n) {
        List collections;
        if ((n & 0x1) != 0) {
            collections = state.ellaRio;
        } else {
            collections = ellaRio;
        }
        if ((n & 0x2) != 0) {
            sourceConfig = state.sourceConfig;
        }
        final MediaSourceConfig mediaSourceConfig = sourceConfig;
        if ((n & 0x4) != 0x0) {
            page = state.page;
        }
        final int newPage = page;
        if ((n & 0x8) != 0x0) {
            activeAccount = state.activeAccount;
        }
        final UserAccount userAccount = activeAccount;
        if ((n & 0x10) != 0x0) {
            platformType = state.platformType;
        }
        final String newPlatformType = platformType;
        if ((n & 0x20) != 0x0) {
            isSearchMode = state.isSearchMode;
        }
        // Only ellaRio and the scalars have arguments; the two id lists and the map have
        // none, so a clear bit sets them to null.
        final ArrayList nullIds = null;
        List expandedEllaRioIds;
        if ((n & 0x40) != 0x0) {
            expandedEllaRioIds = state.expandedEllaRioIds;
        } else {
            expandedEllaRioIds = null;
        }
        if ((n & 0x80) != 0x0) {
            searchQuery = state.searchQuery;
        }
        final String newSearchQuery = searchQuery;
        Map selectedContainersIdsWithSectionId;
        if ((n & 0x100) != 0x0) {
            selectedContainersIdsWithSectionId = state.selectedContainersIdsWithSectionId;
        } else {
            selectedContainersIdsWithSectionId = null;
        }
        List selectedContainersIds;
        if ((n & 0x200) != 0x0) {
            selectedContainersIds = state.selectedContainersIds;
        } else {
            selectedContainersIds = nullIds;
        }
        // Dereferences state, so a null state fails here even when n takes nothing from it.
        state.getClass();
        // Each check throws on null. With bit 0x40, 0x100 or 0x200 clear, the matching field is
        // null at this point, so such a call throws before any state is built.
        Intrinsics.checkNotNullParameter(collections, "ellaRio");
        Intrinsics.checkNotNullParameter(mediaSourceConfig, "sourceConfig");
        Intrinsics.checkNotNullParameter(newPlatformType, "platformType");
        Intrinsics.checkNotNullParameter(expandedEllaRioIds, "expandedEllaRioIds");
        Intrinsics.checkNotNullParameter(newSearchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(selectedContainersIdsWithSectionId, "selectedContainersIdsWithSectionId");
        Intrinsics.checkNotNullParameter(selectedContainersIds, "selectedContainersIds");
        return new MediaSourceViewState(collections, mediaSourceConfig, newPage, userAccount, newPlatformType, isSearchMode, expandedEllaRioIds, newSearchQuery, selectedContainersIdsWithSectionId, selectedContainersIds);
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31, the same fields equals
     * compares, so equal states hash equal. activeAccount is the only field that may be null and
     * adds 0 when it is.
     */
    public int hashCode() {
        final int ellaRioHash = ellaRio.hashCode();
        final MediaSourceConfig mediaSourceConfig = sourceConfig;
        final int pageHash = i_2.b(page, (mediaSourceConfig.hashCode() + ellaRioHash * 31) * 31, 31);
        final UserAccount account = activeAccount;
        final int platformTypeHash = i_2.f(platformType, (pageHash + ((account == null) ? 0 : account.hashCode())) * 31, 31);
        final int searchQueryHash = i_2.f(searchQuery, i_2.g(expandedEllaRioIds, (platformTypeHash + (isSearchMode ? 1 : 0)) * 31, 31), 31);
        return (searchQueryHash + selectedContainersIdsWithSectionId.hashCode()) * 31 + selectedContainersIds.hashCode();
    }

    /**
     * The label is ViewState rather than the class name, followed by every field as name=value.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("ViewState(ellaRio=");
        sb.append(ellaRio);
        sb.append(", sourceConfig=");
        sb.append(sourceConfig);
        sb.append(", page=");
        sb.append(page);
        sb.append(", activeAccount=");
        sb.append(activeAccount);
        sb.append(", platformType=");
        sb.append(platformType);
        sb.append(", isSearchMode=");
        sb.append(isSearchMode);
        sb.append(", expandedEllaRioIds=");
        sb.append(expandedEllaRioIds);
        sb.append(", searchQuery=");
        sb.append(searchQuery);
        sb.append(", selectedContainersIdsWithSectionId=");
        sb.append(selectedContainersIdsWithSectionId);
        sb.append(", selectedContainersIds=");
        return sb.append(selectedContainersIds).append(')').toString();
    }

    /**
     * Compares the ten fields in declaration order and stops at the first difference. Lists and
     * maps compare by content through their own equals, so distinct list objects holding the same
     * ids still count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (o instanceof MediaSourceViewState == false) {
            return false;
        }
        else {
            final MediaSourceViewState base = (MediaSourceViewState)o;
            if (Intrinsics.areEqual(ellaRio, base.ellaRio) == false) {
                return false;
            }
            else if (Intrinsics.areEqual(sourceConfig, base.sourceConfig) == false) {
                return false;
            }
            else if (page != base.page) {
                return false;
            }
            else if (Intrinsics.areEqual(activeAccount, base.activeAccount) == false) {
                return false;
            }
            else if (Intrinsics.areEqual(platformType, base.platformType) == false) {
                return false;
            }
            else if (isSearchMode != base.isSearchMode) {
                return false;
            }
            else {
                final List otherExpandedIds = base.expandedEllaRioIds;
                if (Intrinsics.areEqual(expandedEllaRioIds, otherExpandedIds) == false) {
                    return false;
                }
                else if (Intrinsics.areEqual(searchQuery, base.searchQuery) == false) {
                    return false;
                }
                else if (Intrinsics.areEqual(selectedContainersIdsWithSectionId, base.selectedContainersIdsWithSectionId) == false) {
                    return false;
                }
                else if (Intrinsics.areEqual(selectedContainersIds, base.selectedContainersIds) == false) {
                    return false;
                }
                else {
                    return true;
                }
            }
        }
    }
}
