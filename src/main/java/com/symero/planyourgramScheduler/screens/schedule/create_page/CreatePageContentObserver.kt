/*
 * Renders one MediaContainer into the create-page screen each time it is invoked, pushing its
 * fields into the host activity's view bindings. The order of work is: strategy dropdown, first
 * comment, schedule time and per-platform validation errors, then media-derived flags written into
 * the view model's uiState, location tag, caption, cross-post and auto-post switches, and last the
 * platform-specific fields. Some branches read the emitted container, while others read
 * viewModel.state.updatedContainer or the activity's accountPlatform. A field with no matching
 * value is often left as it was from the previous call.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.c_2
import android.widget.TextView
import app.databinding.FacebookCrossPostBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.YouTubeLicense
import com.symero.planyourgramScheduler.data.model.media.YouTubeVisibility
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getCanBeAutoPosted
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledComment
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledDuet
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledStitch
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasBrandContent
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasBrandOrganic
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasBrandOrganicAndBrandContent
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getHasScheduledMedia
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getYoutubeIsMadeForKids
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getYoutubeLicenseEnum
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getYoutubeVisibilityEnum
import com.symero.planyourgramScheduler.data.model.media.PinterestPinDataKt.getLinkSafe
import com.symero.planyourgramScheduler.data.model.media.PinterestPinDataKt.getTitleSafe
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.textString
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.TikTokPrivacyLevel
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.DateTimeUtils

import kotlinx.coroutines.flow.update

/**
 * Implements the function type (MediaContainer) -> Unit, so the instance can be passed anywhere a
 * plain callback for container updates is expected.
 */
class CreatePageContentObserver(private val host: CreatePageActivity) : (MediaContainer) -> Unit {

    /**
     * Runs in full on every emission, so each step must tolerate being repeated with the same
     * container.
     */
    override fun invoke(it: MediaContainer) {
        val activity = host
        // Update the dropdown
        activity.dropdownHelper?.let { helper ->
            val strategy = it.strategy
            val adapter = helper.adapter
            adapter.strategyGrid = strategy
            adapter.notifyDataSetChanged()
            val helperBinding = helper.binding
            val label = strategy?.label
                ?: helperBinding.rootFrame.context.getString(R.string.activity_schedule_choose_one)
            val tvStrategy = helperBinding.timeView
            val context = helperBinding.rootFrame.context
            tvStrategy.text = context.getString(R.string.strategy, label)
            // Dark strategy colors get the primary text color, light ones white
            val luminance = AppUtils.colorDifference(strategy?.colorHex) ?: 10.0f
            if (luminance < 0.14f) {
                tvStrategy.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                tvStrategy.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // Runs only when a dropdown helper exists; without one, the whole strategy block is
            // skipped.
            helper.applyBackground(true)
        }

        // Update the comment
        val comment = it.comment
        val commentBinding = activity.binding.titleBinding
        // Because && binds tighter than ||, this means: a non-story carousel, or a LinkedIn
        // account, or a Facebook account.
        val showComment = activity.isCarousel() && activity.draftContainerType != ContainerType.STORY ||
            isLinkedin(activity.accountPlatform) || activity.accountPlatform == "FB"
        commentBinding.rootView.isVisible = showComment
        if (!showComment) {
            commentBinding.evriNiaLayout.hide()
            commentBinding.imgPinned.hide()
            commentBinding.selectedStateView.hide()
        } else {
            val hasNoComment = comment.isNullOrEmpty()
            val isIgLogin = activity.viewModel.getIgPlatform() == IgPlatform.ig_login
            commentBinding.imgPinned.show()
            commentBinding.selectedStateView.isVisible = hasNoComment
            commentBinding.evriNiaLayout.isVisible = !hasNoComment
            (commentBinding.imgScheduledExpired as AppCompatEditText).setText(comment ?: "")
            // Runs after the visibility assignments above, so on an ig_login platform the
            // empty-state view is shown and the layout hidden even when a comment exists.
            if (isIgLogin) {
                commentBinding.selectedStateView.show()
                commentBinding.evriNiaLayout.hide()
            }
            if (!hasNoComment) {
                // Checks hasNoComment rather than the view state, so the ig_login override above
                // does not affect this.
                commentBinding.txtStrategy.visibility =
                    if (activity.accountPlatform == "FB") View.INVISIBLE else View.VISIBLE
            }
        }

        // Update the scheduledFor
        val scheduledFor = it.scheduledFor
        val binding = activity.binding
        // Called on every emission before the time is formatted.
        activity.viewModel.validateScheduledTime()
        val tvScheduleTime = binding.sharesView
        val timezone = activity.viewModel.state.brandTimezone
        if (scheduledFor == null) {
            // A null time shows the unscheduled label; otherwise the time is formatted in the
            // brand's time zone.
            tvScheduleTime.setText(R.string.unscheduled)
        } else {
            tvScheduleTime.text = DateTimeUtils.reformatDate(
                scheduledFor,
                "EEE, d MMM h:mm a",
                DateTimeUtils.getTimeZoneOrDefault(timezone),
            )
        }
        (binding.toolbarBinding.selectedStateView as TextView).setText(if (scheduledFor != null) R.string.scheduled else R.string.schedule)
        val tvScheduleTime2 = binding.reachView
        // This second time view is visible only when a time is set, so the text formatted below is
        // hidden when scheduledFor is null.
        tvScheduleTime2.isVisible = scheduledFor != null
        tvScheduleTime2.text = DateTimeUtils.reformatDate(
            scheduledFor ?: "",
            "EEE, d MMM h:mm a",
            DateTimeUtils.getTimeZoneOrDefault(activity.viewModel.state.brandTimezone),
        )

        if (activity.accountPlatform == "PINTEREST") {
            // An unscheduled pin never shows the board error. A scheduled pin shows it when
            // updatedContainer is null or has no boards, because a null receiver makes
            // isNullOrEmpty true.
            val hasBoardError = if (scheduledFor.isNullOrBlank()) {
                false
            } else {
                activity.viewModel.state.updatedContainer?.pinterestBoards.isNullOrEmpty()
            }
            activity.setPinterestBoardError(hasBoardError)
        }
        if (activity.accountPlatform == "YOUTUBE") {
            val tvTitleLimit = binding.statusView
            // validate data on status
            if (scheduledFor.isNullOrBlank()) {
                tvTitleLimit.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                activity.setMadeForKidsError(false)
                activity.setVisibilityError(false)
            } else {
                val containerData = activity.viewModel.state.updatedContainer?.containerData
                if ((containerData?.youtubeTitle ?: "").isEmpty()) {
                    // A non-empty title leaves the color unchanged rather than resetting it.
                    tvTitleLimit.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }

                activity.setVisibilityError((containerData?.youtubeVisibility ?: "").isEmpty())
                // Made-for-kids is an error only when unset (null), so an explicit false passes.
                activity.setMadeForKidsError(getYoutubeIsMadeForKids(containerData) == null)
            }
        }

        val viewModel = activity.viewModel
        val container = viewModel.state.updatedContainer
        // A reel made of a single non-video media
        val isSingleImageReel = viewModel.state.draftContainerType == ContainerType.REEL &&
            getMediasCount(container) == 1 &&
            container?.postMedias?.firstOrNull { media -> !media.isVideoResource } != null
        // With a media count of 2, canAttachMultiplePosts and isCarousel are true; with a count of
        // 1, only hasMedia is; with a count of 0, all three are false.
        viewModel.uiState.update { uiState ->
            uiState.copy(
                canPreview = false,
                canAttachMultiplePosts = getMediasCount(container) > 1,
                canEditVideoThumbnail = container?.postMedias?.firstOrNull { media -> media.isVideoResource } != null,
                canShowReelsAudio = isSingleImageReel,
                canDisableAutoPost = getHasScheduledMedia(container),
                // The same flags under the names the save's auto-post and cross-post checks read.
                hasMedia = getMediasCount(container) > 0,
                isCarousel = getMediasCount(container) > 1,
                hasVideo = container?.postMedias?.firstOrNull { media -> media.isVideoResource } != null,
                onlyCoverOnReel = isSingleImageReel,
                hasScheduledMedia = getHasScheduledMedia(container),
                canAddDisclosureVideoTikTok = getHasDiscloseVideoTikTok(container?.containerData),
            )
        }

        // Runs after the uiState update, so it sees canPreview already reset to false along with
        // the new media flags.
        activity.viewModel.updatePreviewAvailability()

        val statsBinding = activity.binding.statsBinding
        // This is the same carousel-and-not-story test as the comment block, so the location row
        // shows only when that holds and the container has media.
        val isCarousel = activity.isCarousel() &&
            activity.draftContainerType != ContainerType.STORY
        val hasPostMedias = !it.postMedias.isNullOrEmpty()
        statsBinding.statusContainer.isVisible = isCarousel && hasPostMedias
        // A tag on the container wins; otherwise the first media's tag is used, and an empty name
        // is shown when neither exists.
        val locationTag = it.mediaTags?.holder?.getLocationTag()
            ?: it.postMedias?.firstOrNull()?.mediaTags?.holder?.getLocationTag()
        statsBinding.subtitleText.text = locationTag?.name ?: ""
        // The lambda captures the tag from this emission, and the listener is registered again on
        // each call with the current value.
        val action = { activity.openLocationTagging(locationTag) }
        statsBinding.statusContainer.launchClicks(
            lifecycle = activity.lifecycle,
            onClickListener = { action() },
        )

        (binding.bottomBinding.tvMessagesUnread as AppCompatEditText).setText(it.caption)

        // auto share switch button
        ((binding.repostBinding.extraView as FacebookCrossPostBinding).crossPostSwitch as SwitchCompat).isChecked =
            it.crossPostedContainerId != null
        // Both cross-post switches reflect only whether a cross-posted container id exists.
        val sheetBinding = binding.sheetBinding
        (sheetBinding.crossPostBinding.crossPostSwitch as SwitchCompat).isChecked =
            it.crossPostedContainerId != null

        (binding.shareBinding.crossPostSwitch as SwitchCompat).isChecked =
            getCanBeAutoPosted(it)
        // The same auto-post flag drives two switches, the share switch and the sheet's switch.
        sheetBinding.postAutomatically.isChecked =
            getCanBeAutoPosted(it)

        // Posts Grid
        statsBinding.groupC.isVisible = activity.gridContainerType == ContainerType.REEL
        // The switch is the inverse of the hidden flag, so checked means shown in the grid.
        statsBinding.enabledSwitch.isChecked = !it.isHiddenFromPostGrid

        val containerData = it.containerData
        val etTitle = binding.captionInput
        // This switch reads the platform from view model state, while the surrounding checks use
        // activity.accountPlatform; a platform not listed here leaves these fields untouched.
        when (activity.viewModel.state.accountPlatform) {
            "IG_BUSINESS" -> {
                var audioName = containerData?.reelsAudioName ?: ""
                // A null or empty audio name falls back to the default label.
                if (audioName.isEmpty()) {
                    audioName = activity.getString(R.string.reels_default_audio_name)
                }
                statsBinding.labelText.text = audioName
            }
            "YOUTUBE" -> {
                // The text is rewritten only when it differs, because calling setText on an
                // EditText the user is typing in would reset its cursor and selection.
                if ((containerData?.youtubeTitle ?: "") != etTitle.textString()) {
                    etTitle.setText(containerData?.youtubeTitle ?: "")
                }

                // A null enum yields no string id, so the visibility text from an earlier render
                // stays in place; the same holds for made-for-kids and license.
                val visibilityStringId = when (getYoutubeVisibilityEnum(containerData)) {
                    null -> null
                    YouTubeVisibility.`private` -> R.string.youtube_visibility_private
                    YouTubeVisibility.`public` -> R.string.youtube_visibility_public
                    YouTubeVisibility.unlisted -> R.string.youtube_visibility_unlisted
                }
                val titleBinding2 = binding.noteBinding
                visibilityStringId?.let { stringId -> titleBinding2.tvYoutubeVisibility.setText(stringId) }

                val isMadeForKidsText = when (getYoutubeIsMadeForKids(containerData)) {
                    null -> null
                    true -> R.string.youtube_made_for_kids_value
                    false -> R.string.youtube_no_made_for_kids_value
                }
                isMadeForKidsText?.let { stringId -> titleBinding2.tvYoutubeMadeForKids.setText(stringId) }

                val licenseText = when (getYoutubeLicenseEnum(containerData)) {
                    null -> null
                    YouTubeLicense.youtube -> R.string.youtube_license_youtube_title
                    YouTubeLicense.creativeCommon -> R.string.youtube_license_creative_common_title
                }
                licenseText?.let { stringId -> titleBinding2.tvYoutubeLicense.setText(stringId) }

                val tagsCountText = "${c_2.s(containerData?.youtubeTags)}/500"
                titleBinding2.tvYoutubeTags.text = tagsCountText
            }
            "TIKTOK" -> {
                val tiktokBinding = binding.feedRecycler
                tiktokBinding.cbCommentTiktok.isChecked = getEnabledComment(containerData)
                tiktokBinding.cbDuetTiktok.isChecked = getEnabledDuet(containerData)
                tiktokBinding.cbStitchTiktok.isChecked = getEnabledStitch(containerData)
                val privacyLevelName = containerData?.tiktokPrivacyLevel
                // The stored level is matched against enum names, and a null or unknown name shows
                // an empty label.
                val privacyLevel = TikTokPrivacyLevel.values().firstOrNull { level -> level.name == privacyLevelName }
                tiktokBinding.tvWhoCanViewTiktok.text = privacyLevel?.label ?: ""
                tiktokBinding.switchDiscloseContent.isChecked = getHasDiscloseVideoTikTok(containerData)
                val discloseLabel = tiktokBinding.tvDiscloseContentViewOption
                // The combined case is tested first; if none of the three holds, the label keeps
                // its previous text.
                if (getHasBrandOrganicAndBrandContent(containerData)) {
                    discloseLabel.setText(R.string.disclose_tiktok_promotional_content_your_brand)
                } else if (getHasBrandOrganic(containerData)) {
                    discloseLabel.setText(R.string.disclose_tiktok_your_brand)
                } else if (getHasBrandContent(containerData)) {
                    discloseLabel.setText(R.string.disclose_tiktok_promotional_content)
                }
                // Only an explicit true checks the switch; null or false leaves it unchecked.
                tiktokBinding.switchAutoAddMusic.isChecked = containerData?.autoAddMusic == true
            }
        }
        if (activity.accountPlatform == "PINTEREST") {
            // The same equality guard as the YouTube title keeps the cursor from jumping while
            // editing.
            if (getTitleSafe(it.pinterestPinData) != etTitle.textString()) {
                etTitle.setText(getTitleSafe(it.pinterestPinData))
            }
            // An empty link is shown as a default prefix instead of a blank field.
            val linkSafe = getLinkSafe(it.pinterestPinData)
            (binding.mediaBinding.groupFacebook as AppCompatEditText).setText(
                linkSafe.ifEmpty { "https://" },
            )
        }
    }
}
