/*
 * Derived getters over a possibly null ContainerData that turn its nullable YouTube, TikTok and
 * brand fields into booleans or enum constants, plus a factory for TikTok defaults. Every getter
 * accepts null data and then treats each field as absent. The TikTok getters invert stored
 * "disable" flags into "enabled" answers, while the brand getters read the toggles directly.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContainerDataKt {
    @Nullable
    public static final Boolean getYoutubeIsMadeForKids(@Nullable ContainerData containerData) {
        Integer madeForKids = containerData != null ? containerData.getYoutubeMadeForKids() : null;
        if (madeForKids == null || madeForKids.intValue() != 0) {
            return madeForKids != null && madeForKids.intValue() == 1 ? Boolean.TRUE : null;
        }
        return Boolean.FALSE;
    }

    @Nullable
    public static final YouTubeLicense getYoutubeLicenseEnum(@Nullable ContainerData containerData) {
        // Matches the stored string exactly against each constant's name. "creativeCommon" gives
        // YouTubeLicense.creativeCommon, while "CreativeCommon", null data or a null license give
        // null.
        for (YouTubeLicense youTubeLicense : YouTubeLicense.values()) {
            if (Intrinsics.areEqual(youTubeLicense.name(), containerData != null ? containerData.getYoutubeLicense() : null)) {
                return youTubeLicense;
            }
        }
        return null;
    }

    @Nullable
    public static final YouTubeVisibility getYoutubeVisibilityEnum(@Nullable ContainerData containerData) {
        // Applies the same exact name match as the license lookup, here to YouTubeVisibility
        // constants.
        for (YouTubeVisibility youTubeVisibility : YouTubeVisibility.values()) {
            if (Intrinsics.areEqual(youTubeVisibility.name(), containerData != null ? containerData.getYoutubeVisibility() : null)) {
                return youTubeVisibility;
            }
        }
        return null;
    }

    /**
     * True only when the disable flag is explicitly false. A true flag, a missing flag or null
     * data all give false.
     */
    public static final boolean getEnabledComment(@Nullable ContainerData containerData) {
        if (!Intrinsics.areEqual(containerData != null ? containerData.getTiktokDisableComment() : null, (Object) true)) {
            if ((containerData != null ? containerData.getTiktokDisableComment() : null) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as getEnabledComment, applied to the duet disable flag.
     */
    public static final boolean getEnabledDuet(@Nullable ContainerData containerData) {
        if (!Intrinsics.areEqual(containerData != null ? containerData.getTiktokDisableDuet() : null, (Object) true)) {
            if ((containerData != null ? containerData.getTiktokDisableDuet() : null) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, applied to the stitch disable flag.
     */
    public static final boolean getEnabledStitch(@Nullable ContainerData containerData) {
        if (!Intrinsics.areEqual(containerData != null ? containerData.getTiktokDisableStitch() : null, (Object) true)) {
            if ((containerData != null ? containerData.getTiktokDisableStitch() : null) != null) {
                return true;
            }
        }
        return false;
    }

    public static final boolean getHasBrandOrganic(@Nullable ContainerData containerData) {
        return Intrinsics.areEqual(containerData != null ? containerData.getBrandOrganicToggle() : null, (Object) true);
    }

    public static final boolean getHasBrandContent(@Nullable ContainerData containerData) {
        return Intrinsics.areEqual(containerData != null ? containerData.getBrandContentToggle() : null, (Object) true);
    }

    /**
     * Requires both toggles to be true; a null toggle counts as false.
     */
    public static final boolean getHasBrandOrganicAndBrandContent(@Nullable ContainerData containerData) {
        return Intrinsics.areEqual(containerData != null ? containerData.getBrandOrganicToggle() : null, (Object) true) && Intrinsics.areEqual(containerData != null ? containerData.getBrandContentToggle() : null, (Object) true);
    }

    /**
     * True when either brand toggle is true, making it the OR counterpart of
     * getHasBrandOrganicAndBrandContent.
     */
    public static final boolean getHasDiscloseVideoTikTok(@Nullable ContainerData containerData) {
        if (Intrinsics.areEqual(containerData != null ? containerData.getBrandOrganicToggle() : null, (Object) true)) {
            return true;
        }
        return Intrinsics.areEqual(containerData != null ? containerData.getBrandContentToggle() : null, (Object) true);
    }

    @NotNull
    public static final ContainerData resetContainerDataForTikTok() {
        // Passes TRUE as the second to fourth constructor arguments, FALSE as the sixth and
        // seventh, and null for all others. Which fields these are follows ContainerData's
        // constructor order.
        return new ContainerData(null, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null, null, null, null, null);
    }
}
