/*
 * Immutable snapshot of everything the home grid shows plus any drag in progress; callers replace
 * the whole object instead of editing fields. copy$default builds the next snapshot from the
 * current one, keeping each field whose mask bit is set and taking the argument otherwise. Between
 * drags the drag fields hold -1, null or empty values, as the no-argument constructor sets them.
 * Fields are final, but the lists and map they hold are not copied, so a list inside a snapshot
 * can still be edited in place, as the grid callback does with movedContainers.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.screens.main.home.FilterType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


public final class ViewState {
    public final float itemAspectRatio;
    public final int defaultPlaceholderCount;
    public final int activeAccountId;
    public final int userId;
    public final List originContainers;
    public final List<MediaContainer> mediaContainers;
    public final List<InstaGridImage> instaGridImages;
    public final List<InstaGridImage> pinnedContainers;
    public final FilterType filterType;
    public final boolean isSelectable;
    public final ArrayList<String> selected;
    public final PlatformType platformType;
    public final String platformOrigin;
    public final boolean hasInternetAccess;
    public final Map uploading;
    public final boolean isItemMoved;
    /**
     * Container being dragged in DRAFT mode, or null when no drag is active; it is one of the two
     * fields that hashCode null-checks.
     */
    public final MediaContainer movedItemContainer;
    /**
     * Working order of containers during a draft drag; empty between drags.
     */
    public final ArrayList movedContainers;
    /**
     * Adapter position where a draft drag began; -1 between drags.
     */
    public final int moveStartedPosition;
    /**
     * Index in pinnedContainers where a pinned drag began; -1 when unset.
     */
    public final int startPositionOfMovedPinnedContainer;
    /**
     * Index in pinnedContainers of the current pinned drag target; -1 when unset.
     */
    public final int newPositionForMovedPinnedContainer;
    public final Set hiddenPublishedPostsFromGridSet;
    public final String brandTimezone;

    /**
     * Start state: ids and all drag positions are -1, lists and the hidden set are empty, and
     * there is no moved container or brand timezone. selected, uploading and movedContainers get
     * fresh mutable instances.
     */
    public ViewState() {
        this(0.0f, 0, -1, -1, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, FilterType.ALL, false, new ArrayList(), PlatformType.None, "Nude", false, new HashMap(), false, null, new ArrayList(), -1, -1, -1, EmptySet.INSTANCE, null);
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    // The selected list has no argument: it is kept only when its bit (0x400) is set.
    public static ViewState copy$default(ViewState viewState, float itemAspectRatio, int defaultPlaceholderCount,
            int activeAccountId, int userId, ArrayList originContainers, ArrayList mediaContainers,
            ArrayList instaGridImages, ArrayList pinnedContainers, FilterType filterType, boolean isSelectable,
            PlatformType platformType, String platformOrigin, boolean hasInternetAccess, Map uploading,
            boolean isItemMoved, MediaContainer movedItemContainer, ArrayList movedContainers,
            int moveStartedPosition, int startPositionOfMovedPinnedContainer, int newPositionForMovedPinnedContainer,
            Set hiddenPublishedPostsFromGridSet, String brandTimezone, int mask) {
        // Mask bits follow field order, from 0x1 (itemAspectRatio) to 0x400000 (brandTimezone), 23
        // bits in all, so 0x7FFFFF keeps everything. Example: 8323071 is 0x7FFFFF minus 0x10000,
        // so only movedItemContainer comes from its argument.
        float newItemAspectRatio = (mask & 1) != 0 ? viewState.itemAspectRatio : itemAspectRatio;
        int newDefaultPlaceholderCount = (mask & 2) != 0 ? viewState.defaultPlaceholderCount : defaultPlaceholderCount;
        int newActiveAccountId = (mask & 4) != 0 ? viewState.activeAccountId : activeAccountId;
        int newUserId = (mask & 8) != 0 ? viewState.userId : userId;
        List newOriginContainers = (mask & 0x10) != 0 ? viewState.originContainers : originContainers;
        List newMediaContainers = (mask & 0x20) != 0 ? viewState.mediaContainers : mediaContainers;
        List newInstaGridImages = (mask & 0x40) != 0 ? viewState.instaGridImages : instaGridImages;
        List newPinnedContainers = (mask & 0x80) != 0 ? viewState.pinnedContainers : pinnedContainers;
        FilterType newFilterType = (mask & 0x100) != 0 ? viewState.filterType : filterType;
        boolean newIsSelectable = (mask & 0x200) != 0 ? viewState.isSelectable : isSelectable;
        // Callers must set bit 0x400, because a null selected makes hashCode throw; every mask
        // used by the grid callback sets it.
        ArrayList newSelected = (mask & 0x400) != 0 ? viewState.selected : null;
        PlatformType newPlatformType = (mask & 0x800) != 0 ? viewState.platformType : platformType;
        String newPlatformOrigin = (mask & 0x1000) != 0 ? viewState.platformOrigin : platformOrigin;
        boolean newHasInternetAccess = (mask & 0x2000) != 0 ? viewState.hasInternetAccess : hasInternetAccess;
        Map newUploading = (mask & 0x4000) != 0 ? viewState.uploading : uploading;
        boolean newIsItemMoved = (mask & 0x8000) != 0 ? viewState.isItemMoved : isItemMoved;
        MediaContainer newMovedItemContainer = (mask & 0x10000) != 0 ? viewState.movedItemContainer : movedItemContainer;
        ArrayList newMovedContainers = (mask & 0x20000) != 0 ? viewState.movedContainers : movedContainers;
        int newMoveStartedPosition = (mask & 0x40000) != 0 ? viewState.moveStartedPosition : moveStartedPosition;
        int newStartPosition = (mask & 0x80000) != 0
                ? viewState.startPositionOfMovedPinnedContainer : startPositionOfMovedPinnedContainer;
        int newNewPosition = (mask & 0x100000) != 0
                ? viewState.newPositionForMovedPinnedContainer : newPositionForMovedPinnedContainer;
        Set newHiddenSet = (mask & 0x200000) != 0
                ? viewState.hiddenPublishedPostsFromGridSet : hiddenPublishedPostsFromGridSet;
        String newBrandTimezone = (mask & 0x400000) != 0 ? viewState.brandTimezone : brandTimezone;
        // Arguments are passed in constructor order, which is also the mask bit order.
        return new ViewState(newItemAspectRatio, newDefaultPlaceholderCount, newActiveAccountId, newUserId,
                newOriginContainers, newMediaContainers, newInstaGridImages, newPinnedContainers, newFilterType,
                newIsSelectable, newSelected, newPlatformType, newPlatformOrigin, newHasInternetAccess, newUploading,
                newIsItemMoved, newMovedItemContainer, newMovedContainers, newMoveStartedPosition, newStartPosition,
                newNewPosition, newHiddenSet, newBrandTimezone);
    }

    /**
     * Stores each reference exactly as given, without copying, so a list passed in is shared with
     * the caller.
     */
    public ViewState(float itemAspectRatio, int defaultPlaceholderCount, int activeAccountId, int userId, List originContainers, List mediaContainers, List instaGridImages, List pinnedContainers, FilterType filterType, boolean isSelectable, ArrayList selected, PlatformType platformType, String platformOrigin, boolean hasInternetAccess, Map uploading, boolean isItemMoved, MediaContainer movedItemContainer, ArrayList movedContainers, int moveStartedPosition, int startPositionOfMovedPinnedContainer, int newPositionForMovedPinnedContainer, Set hiddenPublishedPostsFromGridSet, String brandTimezone) {
        this.itemAspectRatio = itemAspectRatio;
        this.defaultPlaceholderCount = defaultPlaceholderCount;
        this.activeAccountId = activeAccountId;
        this.userId = userId;
        this.originContainers = originContainers;
        this.mediaContainers = mediaContainers;
        this.instaGridImages = instaGridImages;
        this.pinnedContainers = pinnedContainers;
        this.filterType = filterType;
        this.isSelectable = isSelectable;
        this.selected = selected;
        this.platformType = platformType;
        this.platformOrigin = platformOrigin;
        this.hasInternetAccess = hasInternetAccess;
        this.uploading = uploading;
        this.isItemMoved = isItemMoved;
        this.movedItemContainer = movedItemContainer;
        this.movedContainers = movedContainers;
        this.moveStartedPosition = moveStartedPosition;
        this.startPositionOfMovedPinnedContainer = startPositionOfMovedPinnedContainer;
        this.newPositionForMovedPinnedContainer = newPositionForMovedPinnedContainer;
        this.hiddenPublishedPostsFromGridSet = hiddenPublishedPostsFromGridSet;
        this.brandTimezone = brandTimezone;
    }

    /**
     * Combines all 23 fields in constructor order. Only movedItemContainer and brandTimezone are
     * null-checked. filterType, selected, platformType, uploading, movedContainers and
     * hiddenPublishedPostsFromGridSet are dereferenced directly, so they must be non-null.
     */
    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.itemAspectRatio) * 31;
        int b2 = i_2.b(this.defaultPlaceholderCount, hashCode, 31);
        int b3 = i_2.b(this.activeAccountId, b2, 31);
        int b4 = i_2.b(this.userId, b3, 31);
        int hashCode2 = (this.filterType.hashCode() + i_2.g(this.pinnedContainers, i_2.g(this.instaGridImages, i_2.g(this.mediaContainers, i_2.g(this.originContainers, b4, 31), 31), 31), 31)) * 31;
        int hashCode3 = (this.uploading.hashCode() + ((i_2.f(this.platformOrigin, (this.platformType.hashCode() + ((this.selected.hashCode() + ((hashCode2 + (this.isSelectable ? 1 : 0)) * 31)) * 31)) * 31, 31) + (this.hasInternetAccess ? 1 : 0)) * 31)) * 31;
        int hashCode4 = (hashCode3 + (this.isItemMoved ? 1 : 0)) * 31;
        MediaContainer mediaContainer = this.movedItemContainer;
        int hashCode5 = (this.movedContainers.hashCode() + ((hashCode4 + (mediaContainer == null ? 0 : mediaContainer.hashCode())) * 31)) * 31;
        int b5 = i_2.b(this.newPositionForMovedPinnedContainer, i_2.b(this.startPositionOfMovedPinnedContainer, i_2.b(this.moveStartedPosition, hashCode5, 31), 31), 31);
        int hashCode6 = (this.hiddenPublishedPostsFromGridSet.hashCode() + b5) * 31;
        String brandTimezone = this.brandTimezone;
        return hashCode6 + (brandTimezone != null ? brandTimezone.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all 23 fields in constructor order; lists and maps print through their own
        // toString, so their full contents appear.
        StringBuilder sb = new StringBuilder();
        sb.append("ViewState(itemAspectRatio=");
        sb.append(this.itemAspectRatio);
        sb.append(", defaultPlaceholderCount=");
        sb.append(this.defaultPlaceholderCount);
        sb.append(", activeAccountId=");
        sb.append(this.activeAccountId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", originContainers=");
        sb.append(this.originContainers);
        sb.append(", mediaContainers=");
        sb.append(this.mediaContainers);
        sb.append(", instaGridImages=");
        sb.append(this.instaGridImages);
        sb.append(", pinnedContainers=");
        sb.append(this.pinnedContainers);
        sb.append(", filterType=");
        sb.append(this.filterType);
        sb.append(", isSelectable=");
        sb.append(this.isSelectable);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", platformType=");
        sb.append(this.platformType);
        sb.append(", platformOrigin=");
        sb.append(this.platformOrigin);
        sb.append(", hasInternetAccess=");
        sb.append(this.hasInternetAccess);
        sb.append(", uploading=");
        sb.append(this.uploading);
        sb.append(", isItemMoved=");
        sb.append(this.isItemMoved);
        sb.append(", movedItemContainer=");
        sb.append(this.movedItemContainer);
        sb.append(", movedContainers=");
        sb.append(this.movedContainers);
        sb.append(", moveStartedPosition=");
        sb.append(this.moveStartedPosition);
        sb.append(", startPositionOfMovedPinnedContainer=");
        sb.append(this.startPositionOfMovedPinnedContainer);
        sb.append(", newPositionForMovedPinnedContainer=");
        sb.append(this.newPositionForMovedPinnedContainer);
        sb.append(", hiddenPublishedPostsFromGridSet=");
        sb.append(this.hiddenPublishedPostsFromGridSet);
        sb.append(", brandTimezone=");
        return sb.append(this.brandTimezone).append(')').toString();
    }

    /**
     * Compares all 23 fields in constructor order and stops at the first difference. The float
     * uses Float.compare, primitives and enums use ==, and references go through
     * Intrinsics.areEqual, which treats two nulls as equal. Lists compare by content, so two
     * snapshots holding distinct but equal lists are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        if (Float.compare(this.itemAspectRatio, viewState.itemAspectRatio) != 0) {
            return false;
        }
        if (this.defaultPlaceholderCount != viewState.defaultPlaceholderCount) return false;
        if (this.activeAccountId != viewState.activeAccountId) return false;
        if (this.userId != viewState.userId) return false;
        if (!Intrinsics.areEqual(this.originContainers, viewState.originContainers)) return false;
        if (!Intrinsics.areEqual(this.mediaContainers, viewState.mediaContainers)) return false;
        if (!Intrinsics.areEqual(this.instaGridImages, viewState.instaGridImages)) return false;
        if (!Intrinsics.areEqual(this.pinnedContainers, viewState.pinnedContainers)) return false;
        if (this.filterType != viewState.filterType) return false;
        if (this.isSelectable != viewState.isSelectable) return false;
        if (!Intrinsics.areEqual(this.selected, viewState.selected)) return false;
        if (this.platformType != viewState.platformType) return false;
        if (!Intrinsics.areEqual(this.platformOrigin, viewState.platformOrigin)) return false;
        if (this.hasInternetAccess != viewState.hasInternetAccess) return false;
        if (!Intrinsics.areEqual(this.uploading, viewState.uploading)) return false;
        if (this.isItemMoved != viewState.isItemMoved) return false;
        if (!Intrinsics.areEqual(this.movedItemContainer, viewState.movedItemContainer)) return false;
        if (!Intrinsics.areEqual(this.movedContainers, viewState.movedContainers)) return false;
        if (this.moveStartedPosition != viewState.moveStartedPosition) return false;
        if (this.startPositionOfMovedPinnedContainer != viewState.startPositionOfMovedPinnedContainer) return false;
        if (this.newPositionForMovedPinnedContainer != viewState.newPositionForMovedPinnedContainer) return false;
        if (!Intrinsics.areEqual(this.hiddenPublishedPostsFromGridSet, viewState.hiddenPublishedPostsFromGridSet)) return false;
        return Intrinsics.areEqual(this.brandTimezone, viewState.brandTimezone);
    }
}
