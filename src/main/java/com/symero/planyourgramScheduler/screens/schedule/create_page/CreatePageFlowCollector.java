/*
 * Collects values from a coroutine flow for CreatePageViewModel, with the integer kind fixed at
 * construction choosing what happens. For kind 0, each emitted FeatureData map becomes the
 * composer's subscription limits. First the view model's CreatePageState is copied with the limit
 * fields taken from the map. Then the MutableStateFlow of CreatePageUiState is updated in a
 * compareAndSet loop with the auto-post flags and a cross-post allowance. That loop reads
 * getState() after the setState call, so its cross-post check sees the limit just written. Other
 * kinds return Unit without touching either state holder.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreatePageFlowCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 has behaviour, and every other value falls to the default
     * branch, which does nothing.
     */
    public final int kind;
    public final CreatePageViewModel viewModel;

    public CreatePageFlowCollector(CreatePageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                FeatureData featureData = (FeatureData) value;
                // Copies the current state with the limit fields read from the feature map. The
                // monthly scheduling, media upload and cross-posting limits come through
                // retrieveIntOrZeroOrNull. The first-comment, carousel and story auto-posting,
                // account, location and product tagging, and team chat flags come through
                // retrieveBoolean.
                this.viewModel.setState(CreatePageState.copy(this.viewModel.getState(), null, null, null, null, null, null, null, null, null, 0, null, false, false, null, null, 0, false, null, 0, 0, null, 0, null, null, null, null, null, null, null, GetLimitationValueKt.retrieveIntOrZeroOrNull(featureData.getMap(), LimitationFeatureType.posts_scheduling_limit_monthly), GetLimitationValueKt.retrieveIntOrZeroOrNull(featureData.getMap(), LimitationFeatureType.media_uploads), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.instagram_first_comment), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.auto_posting_carousels), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.auto_posting_stories), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.instagram_account_tagging), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.instagram_location_tagging), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.instagram_product_tagging), GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.team_chat), 0, GetLimitationValueKt.retrieveIntOrZeroOrNull(featureData.getMap(), LimitationFeatureType.cross_posting), 1073741823, 128));
                MutableStateFlow uiState;
                Object currentValue;
                CreatePageUiState autoPostState;
                boolean autoPostCarousels;
                boolean autoPostStories;
                boolean canCrosspost;
                // Retry until the updated auto-post flags are published atomically
                do {
                    // Each pass rereads the current value and recomputes the flags, so a value
                    // that another writer replaces between the read and compareAndSet is retried
                    // against the newer value rather than overwritten.
                    uiState = this.viewModel.getUiState();
                    currentValue = uiState.getValue();
                    autoPostState = (CreatePageUiState) currentValue;
                    autoPostCarousels = GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.auto_posting_carousels);
                    autoPostStories = GetLimitationValueKt.retrieveBoolean(featureData.getMap(), LimitationFeatureType.auto_posting_stories);
                    CreatePageState state = this.viewModel.getState();
                    Integer crosspostLimit = state.crosspostLimit;
                    canCrosspost = true;
                    // Cross-posting stays allowed when the limit is null; otherwise it is blocked
                    // once the crossposted container count reaches the limit. For example, a limit
                    // of 3 with 3 containers gives false, and with 2 gives true.
                    if (crosspostLimit != null && crosspostLimit.intValue() <= state.crosspostedContainersCount) {
                        canCrosspost = false;
                    }
                } while (!uiState.compareAndSet(currentValue, autoPostState.copy(autoPostState.isAutoPostEnabled(), autoPostState.getHasMedia(), autoPostState.getHasScheduledMedia(), autoPostState.getHasVideo(), autoPostState.isCarousel(), autoPostState.getOnlyCoverOnReel(), autoPostState.getVideoErrorLabelRes(), autoPostState.getTiktokPermissionLostErrorLabelRes(), autoPostState.getBusinessId(), autoPostState.getNotBusinessAccountErrorLabel(), autoPostState.getHasFacebookAccount(), autoPostState.getFacebookAccountId(), autoPostState.isCrossPostLimited(), autoPostState.isCrossPostLocked(), autoPostState.isReelVideoAudio(), autoPostState.getUserCanAutoPost(), autoPostState.getMediaError(), autoPostState.getMemberCountAllowed(), autoPostState.getFacebookUserName(), canCrosspost, autoPostState.getActiveAccountType(), autoPostState.isNude(), autoPostState.getTikTokCheckBoxesState(), autoPostCarousels, autoPostStories, autoPostState.isCrossPostEnabled(), autoPostState.getFetchContainerDone(), autoPostState.getLinkPostImportVisibility(), autoPostState.getPrivacyDisabled(), autoPostState.getBrandId(), autoPostState.getActiveAccountUsername(), autoPostState.getCanPreview(), autoPostState.getCanAttachMultiplePosts(), autoPostState.getCanEditVideoThumbnail(), autoPostState.getCanShowReelsAudio(), autoPostState.getCanDisableAutoPost(), autoPostState.getCanAddDisclosureVideoTikTok())));
                return Unit.INSTANCE;
            }
            // Kinds other than 0 drop the emitted value and leave both the state and the UI state
            // unchanged.
            default:
                // held back until the media validation's event handler (handleEvent, in no file) is in the build
                // CreatePageViewModel.handleEvent(this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
