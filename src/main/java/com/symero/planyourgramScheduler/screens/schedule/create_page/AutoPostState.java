/*
 * Immutable value object of 26 public final fields: media booleans, account and Facebook values,
 * permission flags, error labels, the TikTok checkbox state and three allow flags. A change means
 * building a new instance, usually through copy. copy takes each field either from an existing
 * state or from its argument, as chosen by one bit per field in a mask. equals, hashCode and
 * toString all walk the same 26 fields in declaration order, so two states are equal exactly when
 * every field matches. Only accountPlatform and tikTokCheckBoxesState must be non-null; every
 * other object field may be null.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import kotlin.jvm.internal.Intrinsics;
/**
 * Because equals and hashCode read the same fields, two instances with identical values are
 * interchangeable, for example as map keys or when comparing an old state with a new one.
 */
public final class AutoPostState {
    /**
     * These six booleans take copy's mask bits 1, 2, 4, 8, 16 and 32, in this order.
     */
    public final boolean hasMedia;
    public final boolean isEditor;
    public final boolean isCarousel;
    public final boolean hasVideo;
    public final boolean onlyCoverOnReel;
    public final boolean hasScheduledMedia;

    /**
     * userName, brandId, facebookUserName and facebookAccountId may be null. businessId is a
     * primitive int, so it always has a value; equals compares it with != and hashCode adds it
     * directly.
     */
    public final String userName;
    public final Integer brandId;
    public final int businessId;
    public final String facebookUserName;
    public final boolean hasFacebookAccount;
    public final Integer facebookAccountId;
    public final boolean crossPostToFacebookPreviouslySet;

    /**
     * From here on the fields take mask bits 8192 (userCanAutoPost) up to 33554432
     * (isCrosspostAllowed), doubling once per field.
     */
    public final boolean userCanAutoPost;
    public final boolean containerCanAutoPost;
    public final boolean hasDiscloseVideoTikTok;
    /**
     * The three error label fields may each be null; equals treats two nulls as equal and hashCode
     * counts a null as 0.
     */
    public final Integer videoErrorLabelRes;
    public final String notBusinessAccountErrorLabel;
    public final Integer tiktokPermissionLostErrorLabelRes;
    public final boolean isNude;
    /**
     * Non-null, checked in the constructor and again in copy, so hashCode calls
     * accountPlatform.hashCode() without a null test.
     */
    public final String accountPlatform;
    public final boolean hasReelVideoAudio;
    /**
     * Non-null like accountPlatform; it is compared and hashed through TikTokCheckBoxesState's own
     * equals and hashCode over its three booleans.
     */
    public final TikTokCheckBoxesState tikTokCheckBoxesState;
    public final boolean isCarouselsAutopostAllowed;
    public final boolean isStoryAutopostAllowed;
    public final boolean isCrosspostAllowed;

    /**
     * Stores every argument as given, with no conversion.
     */
    public AutoPostState(
            boolean hasMedia,
            boolean isEditor,
            boolean isCarousel,
            boolean hasVideo,
            boolean onlyCoverOnReel,
            boolean hasScheduledMedia,
            String userName,
            Integer brandId,
            int businessId,
            String facebookUserName,
            boolean hasFacebookAccount,
            Integer facebookAccountId,
            boolean crossPostToFacebookPreviouslySet,
            boolean userCanAutoPost,
            boolean containerCanAutoPost,
            boolean hasDiscloseVideoTikTok,
            Integer videoErrorLabelRes,
            String notBusinessAccountErrorLabel,
            Integer tiktokPermissionLostErrorLabelRes,
            boolean isNude,
            String accountPlatform,
            boolean hasReelVideoAudio,
            TikTokCheckBoxesState tikTokCheckBoxesState,
            boolean isCarouselsAutopostAllowed,
            boolean isStoryAutopostAllowed,
            boolean isCrosspostAllowed
    ) {
        // These checks run before any assignment, so a null in either argument throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(tikTokCheckBoxesState, "tikTokCheckBoxesState");

        this.hasMedia = hasMedia;
        this.isEditor = isEditor;
        this.isCarousel = isCarousel;
        this.hasVideo = hasVideo;
        this.onlyCoverOnReel = onlyCoverOnReel;
        this.hasScheduledMedia = hasScheduledMedia;
        this.userName = userName;
        this.brandId = brandId;
        this.businessId = businessId;
        this.facebookUserName = facebookUserName;
        this.hasFacebookAccount = hasFacebookAccount;
        this.facebookAccountId = facebookAccountId;
        this.crossPostToFacebookPreviouslySet = crossPostToFacebookPreviouslySet;
        this.userCanAutoPost = userCanAutoPost;
        this.containerCanAutoPost = containerCanAutoPost;
        this.hasDiscloseVideoTikTok = hasDiscloseVideoTikTok;
        this.videoErrorLabelRes = videoErrorLabelRes;
        this.notBusinessAccountErrorLabel = notBusinessAccountErrorLabel;
        this.tiktokPermissionLostErrorLabelRes = tiktokPermissionLostErrorLabelRes;
        this.isNude = isNude;
        this.accountPlatform = accountPlatform;
        this.hasReelVideoAudio = hasReelVideoAudio;
        this.tikTokCheckBoxesState = tikTokCheckBoxesState;
        this.isCarouselsAutopostAllowed = isCarouselsAutopostAllowed;
        this.isStoryAutopostAllowed = isStoryAutopostAllowed;
        this.isCrosspostAllowed = isCrosspostAllowed;
    }

    /**
     * Builds a new state where each field comes from state if its bit in flags is set, otherwise
     * from the matching argument. Bits follow declaration order: 1 for hasMedia, 2 for isEditor,
     * doubling up to 33554432 for isCrosspostAllowed, 26 bits in all. Example: flags = 65 (1 + 64)
     * keeps hasMedia and userName from state and takes the other 24 fields from the arguments. To
     * change only isNude, pass 66584575, which is all 26 bits (67108863) minus 524288. state is
     * read only for set bits, so with flags 0 it is never touched and may be null.
     */
    public static AutoPostState copy(AutoPostState state,
            boolean hasMedia,
            boolean isEditor,
            boolean isCarousel,
            boolean hasVideo,
            boolean onlyCoverOnReel,
            boolean hasScheduledMedia,
            String userName,
            Integer brandId,
            int businessId,
            String facebookUserName,
            boolean hasFacebookAccount,
            Integer facebookAccountId,
            boolean crossPostToFacebookPreviouslySet,
            boolean userCanAutoPost,
            boolean containerCanAutoPost,
            boolean hasDiscloseVideoTikTok,
            Integer videoErrorLabelRes,
            String notBusinessAccountErrorLabel,
            Integer tiktokPermissionLostErrorLabelRes,
            boolean isNude,
            String accountPlatform,
            boolean hasReelVideoAudio,
            TikTokCheckBoxesState tikTokCheckBoxesState,
            boolean isCarouselsAutopostAllowed,
            boolean isStoryAutopostAllowed,
            boolean isCrosspostAllowed,
            int flags) {
        boolean hasMediaValue, isEditorValue, isCarouselValue, hasVideoValue, onlyCoverOnReelValue, hasScheduledMediaValue;
        String userNameValue;
        Integer brandIdValue;
        int businessIdValue;
        String facebookUserNameValue;
        boolean hasFacebookAccountValue;
        Integer facebookAccountIdValue;
        boolean crossPostToFacebookPreviouslySetValue, userCanAutoPostValue, containerCanAutoPostValue, hasDiscloseVideoTikTokValue;
        Integer videoErrorLabelResValue;
        String notBusinessAccountErrorLabelValue;
        Integer tiktokPermissionLostErrorLabelResValue;
        boolean isNudeValue, hasReelVideoAudioValue, isCarouselsAutopostAllowedValue, isStoryAutopostAllowedValue, isCrosspostAllowedValue;
        String accountPlatformValue;
        TikTokCheckBoxesState tikTokCheckBoxesStateValue;

        // Bit 1: a set bit keeps the old value, and the argument passed for that field is then
        // ignored.
        if ((flags & 1) != 0) {
            hasMediaValue = state.hasMedia;
        } else {
            hasMediaValue = hasMedia;
        }
        if ((flags & 2) != 0) {
            isEditorValue = state.isEditor;
        } else {
            isEditorValue = isEditor;
        }
        if ((flags & 4) != 0) {
            isCarouselValue = state.isCarousel;
        } else {
            isCarouselValue = isCarousel;
        }
        if ((flags & 8) != 0) {
            hasVideoValue = state.hasVideo;
        } else {
            hasVideoValue = hasVideo;
        }
        if ((flags & 16) != 0) {
            onlyCoverOnReelValue = state.onlyCoverOnReel;
        } else {
            onlyCoverOnReelValue = onlyCoverOnReel;
        }
        if ((flags & 32) != 0) {
            hasScheduledMediaValue = state.hasScheduledMedia;
        } else {
            hasScheduledMediaValue = hasScheduledMedia;
        }
        if ((flags & 64) != 0) {
            userNameValue = state.userName;
        } else {
            userNameValue = userName;
        }
        if ((flags & 128) != 0) {
            brandIdValue = state.brandId;
        } else {
            brandIdValue = brandId;
        }
        // Bit 256: businessId is a primitive, so no argument value can mean "keep the old one";
        // only the mask can.
        if ((flags & 256) != 0) {
            businessIdValue = state.businessId;
        } else {
            businessIdValue = businessId;
        }
        if ((flags & 512) != 0) {
            facebookUserNameValue = state.facebookUserName;
        } else {
            facebookUserNameValue = facebookUserName;
        }
        if ((flags & 1024) != 0) {
            hasFacebookAccountValue = state.hasFacebookAccount;
        } else {
            hasFacebookAccountValue = hasFacebookAccount;
        }
        // Bit 2048: a null argument with this bit clear really sets facebookAccountId to null, and
        // nothing checks it.
        if ((flags & 2048) != 0) {
            facebookAccountIdValue = state.facebookAccountId;
        } else {
            facebookAccountIdValue = facebookAccountId;
        }
        if ((flags & 4096) != 0) {
            crossPostToFacebookPreviouslySetValue = state.crossPostToFacebookPreviouslySet;
        } else {
            crossPostToFacebookPreviouslySetValue = crossPostToFacebookPreviouslySet;
        }
        if ((flags & 8192) != 0) {
            userCanAutoPostValue = state.userCanAutoPost;
        } else {
            userCanAutoPostValue = userCanAutoPost;
        }
        if ((flags & 16384) != 0) {
            containerCanAutoPostValue = state.containerCanAutoPost;
        } else {
            containerCanAutoPostValue = containerCanAutoPost;
        }
        if ((flags & 32768) != 0) {
            hasDiscloseVideoTikTokValue = state.hasDiscloseVideoTikTok;
        } else {
            hasDiscloseVideoTikTokValue = hasDiscloseVideoTikTok;
        }
        // Nullable fields take null from either source without complaint, so the mask is the only
        // way to keep an old non-null value.
        if ((flags & 65536) != 0) {
            videoErrorLabelResValue = state.videoErrorLabelRes;
        } else {
            videoErrorLabelResValue = videoErrorLabelRes;
        }
        if ((flags & 131072) != 0) {
            notBusinessAccountErrorLabelValue = state.notBusinessAccountErrorLabel;
        } else {
            notBusinessAccountErrorLabelValue = notBusinessAccountErrorLabel;
        }
        if ((flags & 262144) != 0) {
            tiktokPermissionLostErrorLabelResValue = state.tiktokPermissionLostErrorLabelRes;
        } else {
            tiktokPermissionLostErrorLabelResValue = tiktokPermissionLostErrorLabelRes;
        }
        if ((flags & 524288) != 0) {
            isNudeValue = state.isNude;
        } else {
            isNudeValue = isNude;
        }
        // Bit 1048576 (2^20): whichever source supplies accountPlatform, the check after the last
        // branch throws if it is null.
        if ((flags & 1048576) != 0) {
            accountPlatformValue = state.accountPlatform;
        } else {
            accountPlatformValue = accountPlatform;
        }
        if ((flags & 2097152) != 0) {
            hasReelVideoAudioValue = state.hasReelVideoAudio;
        } else {
            hasReelVideoAudioValue = hasReelVideoAudio;
        }
        // Bit 4194304: the same non-null rule applies to tikTokCheckBoxesState.
        if ((flags & 4194304) != 0) {
            tikTokCheckBoxesStateValue = state.tikTokCheckBoxesState;
        } else {
            tikTokCheckBoxesStateValue = tikTokCheckBoxesState;
        }
        if ((flags & 8388608) != 0) {
            isCarouselsAutopostAllowedValue = state.isCarouselsAutopostAllowed;
        } else {
            isCarouselsAutopostAllowedValue = isCarouselsAutopostAllowed;
        }
        if ((flags & 16777216) != 0) {
            isStoryAutopostAllowedValue = state.isStoryAutopostAllowed;
        } else {
            isStoryAutopostAllowedValue = isStoryAutopostAllowed;
        }
        // Highest bit used, 33554432 (2^25); any higher bits set in flags have no effect.
        if ((flags & 33554432) != 0) {
            isCrosspostAllowedValue = state.isCrosspostAllowed;
        } else {
            isCrosspostAllowedValue = isCrosspostAllowed;
        }

        // These checks run on the chosen values. A null argument therefore passes when its bit is
        // set and the old non-null value is kept.
        Intrinsics.checkNotNullParameter(accountPlatformValue, "accountPlatform");
        Intrinsics.checkNotNullParameter(tikTokCheckBoxesStateValue, "tikTokCheckBoxesState");

        return new AutoPostState(
                hasMediaValue,
                isEditorValue,
                isCarouselValue,
                hasVideoValue,
                onlyCoverOnReelValue,
                hasScheduledMediaValue,
                userNameValue,
                brandIdValue,
                businessIdValue,
                facebookUserNameValue,
                hasFacebookAccountValue,
                facebookAccountIdValue,
                crossPostToFacebookPreviouslySetValue,
                userCanAutoPostValue,
                containerCanAutoPostValue,
                hasDiscloseVideoTikTokValue,
                videoErrorLabelResValue,
                notBusinessAccountErrorLabelValue,
                tiktokPermissionLostErrorLabelResValue,
                isNudeValue,
                accountPlatformValue,
                hasReelVideoAudioValue,
                tikTokCheckBoxesStateValue,
                isCarouselsAutopostAllowedValue,
                isStoryAutopostAllowedValue,
                isCrosspostAllowedValue
        );
    }

    /**
     * Builds a 31-based polynomial over the same fields that equals compares, in the same order.
     * Booleans count as 1 or 0, null nullable fields as 0, and businessId as its own value.
     * Example for the first three fields: hasMedia true, isEditor false and isCarousel true give
     * 1, then 1*31+0 = 31, then 31*31+1 = 962. int overflow wraps around, and the result stays
     * deterministic.
     */
    public int hashCode() {
        int result = hasMedia ? 1 : 0;
        result = result * 31 + (isEditor ? 1 : 0);
        result = result * 31 + (isCarousel ? 1 : 0);
        result = result * 31 + (hasVideo ? 1 : 0);
        result = result * 31 + (onlyCoverOnReel ? 1 : 0);
        result = result * 31 + (hasScheduledMedia ? 1 : 0);
        result = result * 31 + (userName == null ? 0 : userName.hashCode());
        result = result * 31 + (brandId == null ? 0 : brandId.hashCode());
        result = result * 31 + businessId;
        result = result * 31 + (facebookUserName == null ? 0 : facebookUserName.hashCode());
        result = result * 31 + (hasFacebookAccount ? 1 : 0);
        result = result * 31 + (facebookAccountId == null ? 0 : facebookAccountId.hashCode());
        result = result * 31 + (crossPostToFacebookPreviouslySet ? 1 : 0);
        result = result * 31 + (userCanAutoPost ? 1 : 0);
        result = result * 31 + (containerCanAutoPost ? 1 : 0);
        result = result * 31 + (hasDiscloseVideoTikTok ? 1 : 0);
        result = result * 31 + (videoErrorLabelRes == null ? 0 : videoErrorLabelRes.hashCode());
        result = result * 31 + (notBusinessAccountErrorLabel == null ? 0 : notBusinessAccountErrorLabel.hashCode());
        result = result * 31 + (tiktokPermissionLostErrorLabelRes == null ? 0 : tiktokPermissionLostErrorLabelRes.hashCode());
        result = result * 31 + (isNude ? 1 : 0);
        // No null guard is needed, because construction rejects a null accountPlatform; the same
        // holds for tikTokCheckBoxesState two lines below.
        result = result * 31 + accountPlatform.hashCode();
        result = result * 31 + (hasReelVideoAudio ? 1 : 0);
        result = result * 31 + tikTokCheckBoxesState.hashCode();
        result = result * 31 + (isCarouselsAutopostAllowed ? 1 : 0);
        result = result * 31 + (isStoryAutopostAllowed ? 1 : 0);
        result = result * 31 + (isCrosspostAllowed ? 1 : 0);
        return result;
    }

    /**
     * Lists all 26 fields in declaration order; null fields print as null, and
     * tikTokCheckBoxesState prints through its own toString.
     */
    public String toString() {
        return "AutoPostState(hasMedia=" + hasMedia + ", isEditor=" + isEditor + ", isCarousel=" + isCarousel + 
               ", hasVideo=" + hasVideo + ", onlyCoverOnReel=" + onlyCoverOnReel + ", hasScheduledMedia=" + hasScheduledMedia + 
               ", userName=" + userName + ", brandId=" + brandId + ", businessId=" + businessId + 
               ", facebookUserName=" + facebookUserName + ", hasFacebookAccount=" + hasFacebookAccount + 
               ", facebookAccountId=" + facebookAccountId + ", crossPostToFacebookPreviouslySet=" + crossPostToFacebookPreviouslySet + 
               ", userCanAutoPost=" + userCanAutoPost + ", containerCanAutoPost=" + containerCanAutoPost + 
               ", hasDiscloseVideoTikTok=" + hasDiscloseVideoTikTok + ", videoErrorLabelRes=" + videoErrorLabelRes + 
               ", notBusinessAccountErrorLabel=" + notBusinessAccountErrorLabel + 
               ", tiktokPermissionLostErrolLabelRes=" + tiktokPermissionLostErrorLabelRes + 
               ", isNude=" + isNude + ", accountPlatform=" + accountPlatform + ", hasReelVideoAudio=" + hasReelVideoAudio + 
               ", tikTokCheckBoxesState=" + tikTokCheckBoxesState + ", isCarouselsAutopostAllowed=" + isCarouselsAutopostAllowed + 
               ", isStoryAutopostAllowed=" + isStoryAutopostAllowed + ", isCrosspostAllowed=" + isCrosspostAllowed + ")";
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Strings and
     * boxed Integers go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals. So a brandId of 5 matches another Integer 5 even when the two are distinct
     * objects.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof AutoPostState)) {
            return false;
        }
        AutoPostState state = (AutoPostState) other;
        if (this.hasMedia != state.hasMedia) {
            return false;
        }
        if (this.isEditor != state.isEditor) {
            return false;
        }
        if (this.isCarousel != state.isCarousel) {
            return false;
        }
        if (this.hasVideo != state.hasVideo) {
            return false;
        }
        if (this.onlyCoverOnReel != state.onlyCoverOnReel) {
            return false;
        }
        if (this.hasScheduledMedia != state.hasScheduledMedia) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, state.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandId, state.brandId)) {
            return false;
        }
        if (this.businessId != state.businessId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facebookUserName, state.facebookUserName)) {
            return false;
        }
        if (this.hasFacebookAccount != state.hasFacebookAccount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facebookAccountId, state.facebookAccountId)) {
            return false;
        }
        if (this.crossPostToFacebookPreviouslySet != state.crossPostToFacebookPreviouslySet) {
            return false;
        }
        if (this.userCanAutoPost != state.userCanAutoPost) {
            return false;
        }
        if (this.containerCanAutoPost != state.containerCanAutoPost) {
            return false;
        }
        if (this.hasDiscloseVideoTikTok != state.hasDiscloseVideoTikTok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoErrorLabelRes, state.videoErrorLabelRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notBusinessAccountErrorLabel, state.notBusinessAccountErrorLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiktokPermissionLostErrorLabelRes, state.tiktokPermissionLostErrorLabelRes)) {
            return false;
        }
        if (this.isNude != state.isNude) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountPlatform, state.accountPlatform)) {
            return false;
        }
        if (this.hasReelVideoAudio != state.hasReelVideoAudio) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tikTokCheckBoxesState, state.tikTokCheckBoxesState)) {
            return false;
        }
        if (this.isCarouselsAutopostAllowed != state.isCarouselsAutopostAllowed) {
            return false;
        }
        if (this.isStoryAutopostAllowed != state.isStoryAutopostAllowed) {
            return false;
        }
        // Reached only when all 25 earlier fields match.
        return this.isCrosspostAllowed == state.isCrosspostAllowed;
    }
}
