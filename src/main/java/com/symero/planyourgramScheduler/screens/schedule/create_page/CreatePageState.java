/*
 * Holds one snapshot of the create-page screen: the containers being edited, the account and its
 * platform, the media lists, upload progress, choices for TikTok, Pinterest and YouTube, and the
 * subscription limits and feature flags. All fields are final, so a change means a new instance;
 * copy builds one from an existing state plus new values, chosen field by field through two bit
 * masks. equals and hashCode cover all 41 constructor fields in the same order, so two snapshots
 * with equal content count as the same state. toString prints those fields in that order, and
 * isInstagramAccount derives a platform check from accountPlatform.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import androidx.compose.animation.i_2;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataItem;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import draft.media.DraftListItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class CreatePageState {

    /**
     * Nullable, like updatedContainer; the constructor checks neither, and hashCode counts null as
     * 0. Bit 0 of copy's first mask keeps it.
     */
    public final MediaContainer originalContainer;
    public final MediaContainer updatedContainer;
    /**
     * Required non-null, as are gridContainerType and subscriptionType; equals compares these
     * three by reference with != rather than through equals.
     */
    public final ContainerType draftContainerType;
    public final ContainerType gridContainerType;
    /**
     * Required non-null; isInstagramAccount matches it against two exact platform strings.
     */
    public final String accountPlatform;
    /**
     * Stored as the list passed in, not copied, so later changes to that list also change what
     * equals and hashCode report for this state.
     */
    public final List<Media> medias;
    /**
     * copy accepts a replacement for this field only as an ArrayList, as it does for
     * selectedYoutubePlaylists.
     */
    public final List<DraftListItem> draftMedias;
    public final Media currentMedia;
    /**
     * Nullable; a state with a new progress value must come from the constructor, because copy can
     * only keep this value or drop it.
     */
    public final Float progressUploading;
    /**
     * Nullable, as are mediaPostedLimit, mediaUploadsLimit and crosspostLimit; each is hashed as 0
     * when null.
     */
    public final Integer activeAccountId;
    public final int userId;
    public final String accountUserName;
    public final boolean isEditor;
    public final boolean userCanAutoPost;
    public final Brand brand;
    public final String brandTimezone;
    public final int uploadVideosCountMonth;
    public final boolean isNude;
    public final String loginOrigin;
    public final int igScheduledDaily;
    public final int maxVideoDurationForTikTok;
    /**
     * Required non-null, as is pinterestBoards; youtubeCategories, youtubePlaylists and
     * selectedYoutubePlaylists are not checked and may be null.
     */
    public final List<String> privacyLevelOptionsForTikTok;
    public final int memberCountAllowed;
    public final List<PinterestBoard> pinterestBoards;
    /**
     * Nothing here ties this to pinterestBoards: any board, or null, is accepted, and the same
     * holds for selectedYoutubeCategory and the YouTube lists.
     */
    public final PinterestBoard selectedPinterestBoard;
    public final List<YoutubeDataItem> youtubeCategories;
    public final YoutubeDataItem selectedYoutubeCategory;
    public final List<YoutubeDataItem> youtubePlaylists;
    public final List<YoutubeDataItem> selectedYoutubePlaylists;
    public final SubscriptionType subscriptionType;
    public final Integer mediaPostedLimit;
    public final Integer mediaUploadsLimit;
    /**
     * The seven flags from here down to isEvriNiaForLinktreeAllowed take bits 0 to 6 of copy's
     * second mask, in declaration order.
     */
    public final boolean isFirstCommentAllowed;
    public final boolean isCarouselsAutopostAllowed;
    public final boolean isStoryAutopostAllowed;
    public final boolean isAccountTaggingAllowed;
    public final boolean isLocationTaggingAllowed;
    public final boolean isProductTaggingAllowed;
    public final boolean isEvriNiaForLinktreeAllowed;
    /**
     * Bit 7 (128) of copy's second mask keeps this count.
     */
    public final int crosspostedContainersCount;
    /**
     * Nullable; the last term of hashCode, added without the final multiply by 31.
     */
    public final Integer crosspostLimit;
    /**
     * A save waits for the server before the screen closes: it runs in the view model's scope, which
     * closing the screen ends.
     */
    public final boolean waitForServerResponse = true;

    /**
     * Takes the fields in the same order that copy, toString and equals use. The nine parameters
     * checked below must be non-null and every other reference parameter may be null; values are
     * stored as passed, so lists stay shared with the caller.
     */
    public CreatePageState(MediaContainer originalContainer,
                           MediaContainer updatedContainer,
                           ContainerType draftContainerType,
                           ContainerType gridContainerType,
                           String accountPlatform,
                           List<Media> medias,
                           List<DraftListItem> draftMedias,
                           Media currentMedia,
                           Float progressUploading,
                           Integer activeAccountId,
                           int userId,
                           String accountUserName,
                           boolean isEditor,
                           boolean userCanAutoPost,
                           Brand brand,
                           String brandTimezone,
                           int uploadVideosCountMonth,
                           boolean isNude,
                           String loginOrigin,
                           int igScheduledDaily,
                           int maxVideoDurationForTikTok,
                           List<String> privacyLevelOptionsForTikTok,
                           int memberCountAllowed,
                           List<PinterestBoard> pinterestBoards,
                           PinterestBoard selectedPinterestBoard,
                           List<YoutubeDataItem> youtubeCategories,
                           YoutubeDataItem selectedYoutubeCategory,
                           List<YoutubeDataItem> youtubePlaylists,
                           List<YoutubeDataItem> selectedYoutubePlaylists,
                           SubscriptionType subscriptionType,
                           Integer mediaPostedLimit,
                           Integer mediaUploadsLimit,
                           boolean isFirstCommentAllowed,
                           boolean isCarouselsAutopostAllowed,
                           boolean isStoryAutopostAllowed,
                           boolean isAccountTaggingAllowed,
                           boolean isLocationTaggingAllowed,
                           boolean isProductTaggingAllowed,
                           boolean isEvriNiaForLinktreeAllowed,
                           int crosspostedContainersCount, Integer crosspostLimit) {
        super();
        // All checks run before any field is assigned, so a null required argument throws before
        // any field is set.
        Intrinsics.checkNotNullParameter(draftContainerType, "draftContainerType");
        Intrinsics.checkNotNullParameter(gridContainerType, "gridContainerType");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(medias, "medias");
        Intrinsics.checkNotNullParameter(draftMedias, "draftMedias");
        Intrinsics.checkNotNullParameter(accountUserName, "accountUserName");
        Intrinsics.checkNotNullParameter(privacyLevelOptionsForTikTok, "privacyLevelOptionsForTikTok");
        Intrinsics.checkNotNullParameter(pinterestBoards, "pinterestBoards");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.originalContainer = originalContainer;
        this.updatedContainer = updatedContainer;
        this.draftContainerType = draftContainerType;
        this.gridContainerType = gridContainerType;
        this.accountPlatform = accountPlatform;
        this.medias = medias;
        this.draftMedias = draftMedias;
        this.currentMedia = currentMedia;
        this.progressUploading = progressUploading;
        // Assignment order differs from parameter order; that is harmless because each final field
        // is set once from its own parameter.
        this.userId = userId;
        this.accountUserName = accountUserName;
        this.isEditor = isEditor;
        this.userCanAutoPost = userCanAutoPost;
        this.isNude = isNude;
        this.loginOrigin = loginOrigin;
        this.brand = brand;
        this.brandTimezone = brandTimezone;
        this.uploadVideosCountMonth = uploadVideosCountMonth;
        this.igScheduledDaily = igScheduledDaily;
        this.maxVideoDurationForTikTok = maxVideoDurationForTikTok;
        this.privacyLevelOptionsForTikTok = privacyLevelOptionsForTikTok;
        this.memberCountAllowed = memberCountAllowed;
        this.pinterestBoards = pinterestBoards;
        this.selectedPinterestBoard = selectedPinterestBoard;
        this.youtubeCategories = youtubeCategories;
        this.selectedYoutubeCategory = selectedYoutubeCategory;
        this.youtubePlaylists = youtubePlaylists;
        this.selectedYoutubePlaylists = selectedYoutubePlaylists;
        this.mediaPostedLimit = mediaPostedLimit;
        this.mediaUploadsLimit = mediaUploadsLimit;
        this.activeAccountId = activeAccountId;
        this.subscriptionType = subscriptionType;
        this.isFirstCommentAllowed = isFirstCommentAllowed;
        this.isCarouselsAutopostAllowed = isCarouselsAutopostAllowed;
        this.isAccountTaggingAllowed = isAccountTaggingAllowed;
        this.isLocationTaggingAllowed = isLocationTaggingAllowed;
        this.isStoryAutopostAllowed = isStoryAutopostAllowed;
        this.crosspostedContainersCount = crosspostedContainersCount;
        this.isEvriNiaForLinktreeAllowed = isEvriNiaForLinktreeAllowed;
        this.isProductTaggingAllowed = isProductTaggingAllowed;
        this.crosspostLimit = crosspostLimit;
    }

    @Override
    public final String toString() {
        // Builds one line naming every field in constructor order, with lists printed through
        // their own toString.
        StringBuilder sb = new StringBuilder();
        // The prefix reads ViewModelState rather than the class name, so log searches must use
        // that label.
        sb.append("ViewModelState(originalContainer=");
        // StringBuilder.append prints a null object as null, so absent nullable fields show up as
        // null.
        sb.append(this.originalContainer);
        sb.append(", updatedContainer=");
        sb.append(this.updatedContainer);
        sb.append(", draftContainerType=");
        sb.append(this.draftContainerType);
        sb.append(", gridContainerType=");
        sb.append(this.gridContainerType);
        sb.append(", accountPlatform=");
        sb.append(this.accountPlatform);
        sb.append(", medias=");
        sb.append(this.medias);
        sb.append(", draftMedias=");
        sb.append(this.draftMedias);
        sb.append(", currentMedia=");
        sb.append(this.currentMedia);
        sb.append(", progressUploading=");
        sb.append(this.progressUploading);
        sb.append(", activeAccountId=");
        sb.append(this.activeAccountId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", accountUserName=");
        sb.append(this.accountUserName);
        sb.append(", isEditor=");
        sb.append(this.isEditor);
        sb.append(", userCanAutoPost=");
        sb.append(this.userCanAutoPost);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", brandTimezone=");
        sb.append(this.brandTimezone);
        sb.append(", uploadVideosCountMonth=");
        sb.append(this.uploadVideosCountMonth);
        sb.append(", isNude=");
        sb.append(this.isNude);
        sb.append(", loginOrigin=");
        sb.append(this.loginOrigin);
        sb.append(", igScheduledDaily=");
        sb.append(this.igScheduledDaily);
        sb.append(", maxVideoDurationForTikTok=");
        sb.append(this.maxVideoDurationForTikTok);
        sb.append(", privacyLevelOptionsForTikTok=");
        sb.append(this.privacyLevelOptionsForTikTok);
        sb.append(", memberCountAllowed=");
        sb.append(this.memberCountAllowed);
        sb.append(", pinterestBoards=");
        sb.append(this.pinterestBoards);
        sb.append(", selectedPinterestBoard=");
        sb.append(this.selectedPinterestBoard);
        sb.append(", youtubeCategories=");
        sb.append(this.youtubeCategories);
        sb.append(", selectedYoutubeCategory=");
        sb.append(this.selectedYoutubeCategory);
        sb.append(", youtubePlaylists=");
        sb.append(this.youtubePlaylists);
        sb.append(", selectedYoutubePlaylists=");
        sb.append(this.selectedYoutubePlaylists);
        sb.append(", subscriptionType=");
        sb.append(this.subscriptionType);
        sb.append(", mediaPostedLimit=");
        sb.append(this.mediaPostedLimit);
        sb.append(", mediaUploadsLimit=");
        sb.append(this.mediaUploadsLimit);
        sb.append(", isFirstCommentAllowed=");
        sb.append(this.isFirstCommentAllowed);
        sb.append(", isCarouselsAutopostAllowed=");
        sb.append(this.isCarouselsAutopostAllowed);
        sb.append(", isStoryAutopostAllowed=");
        sb.append(this.isStoryAutopostAllowed);
        sb.append(", isAccountTaggingAllowed=");
        sb.append(this.isAccountTaggingAllowed);
        sb.append(", isLocationTaggingAllowed=");
        sb.append(this.isLocationTaggingAllowed);
        sb.append(", isProductTaggingAllowed=");
        sb.append(this.isProductTaggingAllowed);
        sb.append(", isEvriNiaForLinktreeAllowed=");
        sb.append(this.isEvriNiaForLinktreeAllowed);
        sb.append(", crosspostedContainersCount=");
        sb.append(this.crosspostedContainersCount);
        sb.append(", crosspostLimit=");
        sb.append(this.crosspostLimit);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Copies the state; each bit set in the two masks keeps the current value instead of the argument.
     * The upload progress is never taken from the arguments: it is kept when its bit is set and cleared otherwise.
     */
    public static CreatePageState copy(CreatePageState createViewModelState, MediaContainer originalContainer, MediaContainer updatedContainer, ContainerType draftContainerType, ContainerType gridContainerType, String accountPlatform, List<Media> medias, ArrayList draftMedias, Media currentMedia, Integer activeAccountId, int userId, String accountUserName, boolean isEditor, boolean userCanAutoPost,
                                          Brand brand, String brandTimezone, int uploadVideosCountMonth, boolean isNude, String loginOrigin, int igScheduledDaily, int maxVideoDurationForTikTok, List<String> privacyLevelOptionsForTikTok, int memberCountAllowed, List<PinterestBoard> pinterestBoards, PinterestBoard selectedPinterestBoard, List<YoutubeDataItem> youtubeCategories, YoutubeDataItem selectedYoutubeCategory,
                                          List<YoutubeDataItem> youtubePlaylists, ArrayList selectedYoutubePlaylists, SubscriptionType subscriptionType, Integer mediaPostedLimit, Integer mediaUploadsLimit, boolean isFirstCommentAllowed, boolean isCarouselsAutopostAllowed, boolean isStoryAutopostAllowed, boolean isAccountTaggingAllowed, boolean isLocationTaggingAllowed, boolean isProductTaggingAllowed, boolean isEvriNiaForLinktreeAllowed, int crosspostedContainersCount, Integer crosspostLimit, int defaultsMask, int defaultsMask2) {
        // Bit k of defaultsMask picks constructor parameter k counted from 0, from
        // originalContainer at bit 0 (1) through progressUploading at bit 8 (256) to
        // mediaUploadsLimit at bit 31 (Integer.MIN_VALUE). Bits 0 to 8 of defaultsMask2 cover
        // isFirstCommentAllowed through crosspostLimit. For example, defaultsMask = -1 with
        // defaultsMask2 = 511 returns a field-for-field copy of the given state.
        // createViewModelState must be non-null whenever any bit is set; arguments at kept
        // positions are ignored, but a null at an unkept required position such as accountPlatform
        // makes the constructor throw.
        return new CreatePageState((defaultsMask & 1) != 0 ? createViewModelState.originalContainer : originalContainer, (defaultsMask & 2) != 0 ? createViewModelState.updatedContainer : updatedContainer, (defaultsMask & 4) != 0 ? createViewModelState.draftContainerType : draftContainerType, (defaultsMask & 8) != 0 ? createViewModelState.gridContainerType : gridContainerType, (defaultsMask & 16) != 0 ? createViewModelState.accountPlatform : accountPlatform, (defaultsMask & 32) != 0 ? createViewModelState.medias : medias, (defaultsMask & 64) != 0 ? createViewModelState.draftMedias : draftMedias, (defaultsMask & 128) != 0 ? createViewModelState.currentMedia : currentMedia, (defaultsMask & 256) != 0 ? createViewModelState.progressUploading : null, (defaultsMask & 512) != 0 ? createViewModelState.activeAccountId : activeAccountId, (defaultsMask & 1024) != 0 ? createViewModelState.userId : userId, (defaultsMask & 2048) != 0 ? createViewModelState.accountUserName : accountUserName, (defaultsMask & 4096) != 0 ? createViewModelState.isEditor : isEditor, (defaultsMask & 8192) != 0 ? createViewModelState.userCanAutoPost : userCanAutoPost,
                                                                 (defaultsMask & 16384) != 0 ? createViewModelState.brand : brand, (32768 & defaultsMask) != 0 ? createViewModelState.brandTimezone : brandTimezone, (65536 & defaultsMask) != 0 ? createViewModelState.uploadVideosCountMonth : uploadVideosCountMonth, (131072 & defaultsMask) != 0 ? createViewModelState.isNude : isNude, (262144 & defaultsMask) != 0 ? createViewModelState.loginOrigin : loginOrigin, (524288 & defaultsMask) != 0 ? createViewModelState.igScheduledDaily : igScheduledDaily, (1048576 & defaultsMask) != 0 ? createViewModelState.maxVideoDurationForTikTok : maxVideoDurationForTikTok, (2097152 & defaultsMask) != 0 ? createViewModelState.privacyLevelOptionsForTikTok : privacyLevelOptionsForTikTok, (4194304 & defaultsMask) != 0 ? createViewModelState.memberCountAllowed : memberCountAllowed, (8388608 & defaultsMask) != 0 ? createViewModelState.pinterestBoards : pinterestBoards, (16777216 & defaultsMask) != 0 ? createViewModelState.selectedPinterestBoard : selectedPinterestBoard, (33554432 & defaultsMask) != 0 ? createViewModelState.youtubeCategories : youtubeCategories, (67108864 & defaultsMask) != 0 ? createViewModelState.selectedYoutubeCategory : selectedYoutubeCategory, (134217728 & defaultsMask) != 0 ? createViewModelState.youtubePlaylists : youtubePlaylists, (268435456 & defaultsMask) != 0 ? createViewModelState.selectedYoutubePlaylists : selectedYoutubePlaylists, (536870912 & defaultsMask) != 0 ? createViewModelState.subscriptionType : subscriptionType, (1073741824 & defaultsMask) != 0 ? createViewModelState.mediaPostedLimit : mediaPostedLimit, (defaultsMask & Integer.MIN_VALUE) != 0 ? createViewModelState.mediaUploadsLimit : mediaUploadsLimit,
                                                                 (defaultsMask2 & 1) != 0 ? createViewModelState.isFirstCommentAllowed : isFirstCommentAllowed, (defaultsMask2 & 2) != 0 ? createViewModelState.isCarouselsAutopostAllowed : isCarouselsAutopostAllowed, (defaultsMask2 & 4) != 0 ? createViewModelState.isStoryAutopostAllowed : isStoryAutopostAllowed, (defaultsMask2 & 8) != 0 ? createViewModelState.isAccountTaggingAllowed : isAccountTaggingAllowed, (defaultsMask2 & 16) != 0 ? createViewModelState.isLocationTaggingAllowed : isLocationTaggingAllowed, (defaultsMask2 & 32) != 0 ? createViewModelState.isProductTaggingAllowed : isProductTaggingAllowed, (defaultsMask2 & 64) != 0 ? createViewModelState.isEvriNiaForLinktreeAllowed : isEvriNiaForLinktreeAllowed, (defaultsMask2 & 128) != 0 ? createViewModelState.crosspostedContainersCount : crosspostedContainersCount, (256 & defaultsMask2) != 0 ? createViewModelState.crosspostLimit : crosspostLimit);
    }

    /**
     * True only when accountPlatform equals IG_BUSINESS or IG_PERSONAL exactly; the match is
     * case-sensitive, so ig_business or any other string gives false.
     */
    public final boolean isInstagramAccount() {
        return Intrinsics.areEqual(accountPlatform, "IG_BUSINESS") || Intrinsics.areEqual(accountPlatform, "IG_PERSONAL");
    }

    @Override
    public final int hashCode() {
        // Folds every field into one int: each step adds a field's hash to the running result and
        // multiplies by 31, and the last field is added without the multiply. Nullable fields add
        // 0 when null and booleans add 1 or 0; int overflow wraps silently, which only has to stay
        // consistent with equals.
        int result = (originalContainer == null ? 0 : originalContainer.hashCode()) * 31;
        result = (result + (updatedContainer == null ? 0 : updatedContainer.hashCode())) * 31;
        // The enum fields are hashed without a null check; the constructor's non-null checks make
        // that hold.
        result = (draftContainerType.hashCode() + result) * 31;
        result = (gridContainerType.hashCode() + result) * 31;
        // Required String, List and int fields go through i_2 helpers, which receive the running
        // result and 31.
        result = i_2.f(accountPlatform, result, 31);
        result = i_2.g(medias, result, 31);
        result = i_2.g(draftMedias, result, 31);
        result = (result + (currentMedia == null ? 0 : currentMedia.hashCode())) * 31;
        // Float.hashCode follows the bit pattern, so progress 0.0 and -0.0 hash differently, in
        // line with Float.equals in equals.
        result = (result + (progressUploading == null ? 0 : progressUploading.hashCode())) * 31;
        result = (result + (activeAccountId == null ? 0 : activeAccountId.hashCode())) * 31;
        result = i_2.b(userId, result, 31);
        result = i_2.f(accountUserName, result, 31);
        result = (result + (isEditor ? 1 : 0)) * 31;
        result = (result + (userCanAutoPost ? 1 : 0)) * 31;
        result = (result + (brand == null ? 0 : brand.hashCode())) * 31;
        result = (result + (brandTimezone == null ? 0 : brandTimezone.hashCode())) * 31;
        result = i_2.b(uploadVideosCountMonth, result, 31);
        result = (result + (isNude ? 1 : 0)) * 31;
        result = (result + (loginOrigin == null ? 0 : loginOrigin.hashCode())) * 31;
        result = i_2.b(igScheduledDaily, result, 31);
        result = i_2.b(maxVideoDurationForTikTok, result, 31);
        result = i_2.g(privacyLevelOptionsForTikTok, result, 31);
        result = i_2.b(memberCountAllowed, result, 31);
        result = i_2.g(pinterestBoards, result, 31);
        result = (result + (selectedPinterestBoard == null ? 0 : selectedPinterestBoard.hashCode())) * 31;
        // youtubeCategories and the two playlist lists get explicit null checks because the
        // constructor lets them be null, unlike pinterestBoards above.
        result = (result + (youtubeCategories == null ? 0 : youtubeCategories.hashCode())) * 31;
        result = (result + (selectedYoutubeCategory == null ? 0 : selectedYoutubeCategory.hashCode())) * 31;
        result = (result + (youtubePlaylists == null ? 0 : youtubePlaylists.hashCode())) * 31;
        result = (result + (selectedYoutubePlaylists == null ? 0 : selectedYoutubePlaylists.hashCode())) * 31;
        // subscriptionType is required, so it is hashed directly.
        result = (subscriptionType.hashCode() + result) * 31;
        result = (result + (mediaPostedLimit == null ? 0 : mediaPostedLimit.hashCode())) * 31;
        result = (result + (mediaUploadsLimit == null ? 0 : mediaUploadsLimit.hashCode())) * 31;
        result = (result + (isFirstCommentAllowed ? 1 : 0)) * 31;
        result = (result + (isCarouselsAutopostAllowed ? 1 : 0)) * 31;
        result = (result + (isStoryAutopostAllowed ? 1 : 0)) * 31;
        result = (result + (isAccountTaggingAllowed ? 1 : 0)) * 31;
        result = (result + (isLocationTaggingAllowed ? 1 : 0)) * 31;
        result = (result + (isProductTaggingAllowed ? 1 : 0)) * 31;
        result = (result + (isEvriNiaForLinktreeAllowed ? 1 : 0)) * 31;
        result = i_2.b(crosspostedContainersCount, result, 31);
        // Two states that differ only in crosspostLimit, null against 5, get hashes exactly 5
        // apart, since an Integer's hash is its value and null adds 0.
        return result + (crosspostLimit != null ? crosspostLimit.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Same-instance shortcut; otherwise fields are compared one by one in constructor order
        // and the first difference returns false.
        if (this == other) {
            return true;
        }
        // Any object that is not a CreatePageState, null included, is never equal.
        if (!(other instanceof CreatePageState)) {
            return false;
        }
        CreatePageState that = (CreatePageState) other;
        MediaContainer originalContainer = that.originalContainer;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so nullable fields need no separate null handling.
        if (!Intrinsics.areEqual(this.originalContainer, originalContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedContainer, that.updatedContainer)) {
            return false;
        }
        // ContainerType is an enum, as the ordinal tables in ContainerTypeSwitchMap show, so
        // reference comparison matches equality here.
        if (this.draftContainerType != that.draftContainerType) {
            return false;
        }
        if (this.gridContainerType != that.gridContainerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountPlatform, that.accountPlatform)) {
            return false;
        }
        // List equality compares elements in order, so the same media in a different order makes
        // two states unequal.
        if (!Intrinsics.areEqual(this.medias, that.medias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draftMedias, that.draftMedias)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentMedia, that.currentMedia)) {
            return false;
        }
        // Float values compare through Float.equals, so NaN equals NaN here while 0.0 differs from
        // -0.0.
        if (!Intrinsics.areEqual(progressUploading, that.progressUploading)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeAccountId, that.activeAccountId)) {
            return false;
        }
        // Primitive fields compare with == and need no null handling.
        if (userId != that.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(accountUserName, that.accountUserName)) {
            return false;
        }
        if (isEditor != that.isEditor) {
            return false;
        }
        if (userCanAutoPost != that.userCanAutoPost) {
            return false;
        }
        if (!Intrinsics.areEqual(brand, that.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(brandTimezone, that.brandTimezone)) {
            return false;
        }
        if (uploadVideosCountMonth != that.uploadVideosCountMonth) {
            return false;
        }
        if (isNude != that.isNude) {
            return false;
        }
        if (!Intrinsics.areEqual(loginOrigin, that.loginOrigin)) {
            return false;
        }
        if (igScheduledDaily != that.igScheduledDaily) {
            return false;
        }
        if (maxVideoDurationForTikTok != that.maxVideoDurationForTikTok) {
            return false;
        }
        if (!Intrinsics.areEqual(privacyLevelOptionsForTikTok, that.privacyLevelOptionsForTikTok)) {
            return false;
        }
        if (memberCountAllowed != that.memberCountAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(pinterestBoards, that.pinterestBoards)) {
            return false;
        }
        // Boards and YouTube items compare through their own equals, so the result depends on how
        // those classes define equality.
        if (!Intrinsics.areEqual(selectedPinterestBoard, that.selectedPinterestBoard)) {
            return false;
        }
        if (!Intrinsics.areEqual(youtubeCategories, that.youtubeCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedYoutubeCategory, that.selectedYoutubeCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(youtubePlaylists, that.youtubePlaylists)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedYoutubePlaylists, that.selectedYoutubePlaylists)) {
            return false;
        }
        // subscriptionType is compared by reference, like the two container types.
        if (subscriptionType != that.subscriptionType) {
            return false;
        }
        // Integer limits compare by value through equals, so two separately boxed equal numbers
        // match even where == would not.
        if (!Intrinsics.areEqual(mediaPostedLimit, that.mediaPostedLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaUploadsLimit, that.mediaUploadsLimit)) {
            return false;
        }
        if (isFirstCommentAllowed != that.isFirstCommentAllowed) {
            return false;
        }
        if (isCarouselsAutopostAllowed != that.isCarouselsAutopostAllowed) {
            return false;
        }
        if (isStoryAutopostAllowed != that.isStoryAutopostAllowed) {
            return false;
        }
        if (isAccountTaggingAllowed != that.isAccountTaggingAllowed) {
            return false;
        }
        if (isLocationTaggingAllowed != that.isLocationTaggingAllowed) {
            return false;
        }
        if (isProductTaggingAllowed != that.isProductTaggingAllowed) {
            return false;
        }
        if (isEvriNiaForLinktreeAllowed != that.isEvriNiaForLinktreeAllowed) {
            return false;
        }
        if (crosspostedContainersCount != that.crosspostedContainersCount) {
            return false;
        }
        // Once every other field matches, this last field decides the result; both null counts as
        // equal.
        return Intrinsics.areEqual(crosspostLimit, that.crosspostLimit);
    }
}
