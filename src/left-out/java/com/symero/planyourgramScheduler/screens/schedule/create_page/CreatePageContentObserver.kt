package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.impl.utils.executor.f_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.dispatchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.gone
import com.symero.planyourgramScheduler.core.ktx.widget.visible
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.YouTubeLicense
import com.symero.planyourgramScheduler.data.model.media.YouTubeVisibility
import com.symero.planyourgramScheduler.data.model.media.getCanBeAutoPosted
import com.symero.planyourgramScheduler.data.model.media.getEnabledComment
import com.symero.planyourgramScheduler.data.model.media.getEnabledDuet
import com.symero.planyourgramScheduler.data.model.media.getEnabledStitch
import com.symero.planyourgramScheduler.data.model.media.getHasBrandContent
import com.symero.planyourgramScheduler.data.model.media.getHasBrandOrganic
import com.symero.planyourgramScheduler.data.model.media.getHasBrandOrganicAndBrandContent
import com.symero.planyourgramScheduler.data.model.media.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.media.getHasScheduledMedia
import com.symero.planyourgramScheduler.data.model.media.getMediasCount
import com.symero.planyourgramScheduler.data.model.media.getYoutubeIsMadeForKids
import com.symero.planyourgramScheduler.data.model.media.getYoutubeLicenseEnum
import com.symero.planyourgramScheduler.data.model.media.getYoutubeVisibilityEnum
import com.symero.planyourgramScheduler.data.model.media.linkSafe
import com.symero.planyourgramScheduler.data.model.media.titleSafe
import com.symero.planyourgramScheduler.data.model.user.isLinkedin
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.textValue
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.TikTokPrivacyLevel
import com.symero.planyourgramScheduler.utils.ColorUtils
import com.symero.planyourgramScheduler.utils.DateUtils

import kotlinx.coroutines.flow.update

/**
 * Rebinds the whole create page from one MediaContainer; every view is set on each call, so it can
 * run repeatedly as the container changes.
 */
class CreatePageContentObserver(private val host: CreatePageActivity) : (MediaContainer) -> Unit {

    override fun invoke(it: MediaContainer) {
        val activity = host
        // Update the dropdown
        activity.dropdownHelper?.let { helper ->
            val strategy = it.strategy
            val adapter = helper.adapter
            adapter.selectedStrategy = strategy
            adapter.notifyDataSetChanged()
            val helperBinding = helper.binding
            val label = strategy?.label
                ?: helperBinding.rootView.context.getString(R.string.activity_schedule_choose_one)
            val tvStrategy = helperBinding.tvStrategy
            val context = helperBinding.rootView.context
            tvStrategy.text = context.getString(R.string.strategy, label)
            // Dark strategy colors get the primary text color, light ones white
            val luminance = ColorUtils.getLuminance(strategy?.colorHex) ?: 10.0f
            // A missing or unparseable color falls back to 10.0, above the 0.14 threshold, so no
            // strategy means white text.
            if (luminance < 0.14f) {
                tvStrategy.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                tvStrategy.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            helper.setDropdownEnabled(true)
        }

        // Update the comment
        val comment = it.comment
        val commentBinding = activity.binding.commentBinding
        // && binds tighter than ||, so LinkedIn and FB show the comment block for any container
        // type, while others need a carousel that is not a story.
        val showComment = activity.isCarousel() && activity.draftContainerType != ContainerType.STORY ||
            activity.accountPlatform.isLinkedin() || activity.accountPlatform == "FB"
        commentBinding.root.isVisible = showComment
        if (!showComment) {
            commentBinding.groupCommentEdit.gone()
            commentBinding.commentBlock.gone()
            commentBinding.tvAddNewComment.gone()
        } else {
            val hasNoComment = comment.isNullOrEmpty()
            val isIgLogin = activity.viewModel.igPlatform == IgPlatform.ig_login
            commentBinding.commentBlock.visible()
            commentBinding.tvAddNewComment.isVisible = hasNoComment
            commentBinding.groupCommentEdit.isVisible = !hasNoComment
            (commentBinding.etComment as AppCompatEditText).setText(comment ?: "")
            // With ig_login the add prompt always shows and the editor stays hidden, even when a
            // comment exists.
            if (isIgLogin) {
                commentBinding.tvAddNewComment.visible()
                commentBinding.groupCommentEdit.gone()
            }
            if (!hasNoComment) {
                commentBinding.tvTagsCommentCount.visibility =
                    if (activity.accountPlatform == "FB") View.INVISIBLE else View.VISIBLE
            }
        }

        // Update the scheduledFor
        val scheduledFor = it.scheduledFor
        val binding = activity.binding
        // Schedule state is refreshed before the time is shown, then the timezone is read from the
        // state.
        activity.viewModel.refreshSchedule()
        val tvScheduleTime = binding.tvScheduleTime
        val timezone = activity.viewModel.state.timezone
        if (scheduledFor == null) {
            tvScheduleTime.setText(R.string.unscheduled)
        } else {
            tvScheduleTime.text = DateUtils.formatDate(
                scheduledFor,
                "EEE, d MMM h:mm a",
                DateUtils.toTimeZone(timezone),
            )
        }
        binding.btnSchedule.setText(if (scheduledFor != null) R.string.scheduled else R.string.schedule)
        val tvScheduleTime2 = binding.tvScheduleTime2
        tvScheduleTime2.isVisible = scheduledFor != null
        // Formatted even when unscheduled, with an empty string; the view is hidden then, so that
        // text is never seen.
        tvScheduleTime2.text = DateUtils.formatDate(
            scheduledFor ?: "",
            "EEE, d MMM h:mm a",
            DateUtils.toTimeZone(activity.viewModel.state.timezone),
        )

        if (activity.accountPlatform == "PINTEREST") {
            // Missing boards only count as an error once a time is set; an unscheduled pin is
            // never flagged.
            val hasBoardError = if (scheduledFor.isNullOrBlank()) {
                false
            } else {
                // A null container also gives true here, so a scheduled pin with no loaded
                // container is flagged.
                activity.viewModel.state.container?.pinterestBoards.isNullOrEmpty()
            }
            activity.setPinterestBoardError(hasBoardError)
        }
        if (activity.accountPlatform == "YOUTUBE") {
            val tvTitleLimit = binding.tvTitleLimit
            // validate data on status
            if (scheduledFor.isNullOrBlank()) {
                f_2.z(tvTitleLimit, R.color.colorPrimaryDark)
                activity.setMadeForKidsError(false)
                activity.setVisibilityError(false)
            } else {
                val containerData = activity.viewModel.state.container?.containerData
                // The title turns red when empty but is never reset here when filled; only the
                // unscheduled branch sets it back.
                if ((containerData?.youtubeTitle ?: "").isEmpty()) {
                    f_2.z(tvTitleLimit, R.color.red)
                }

                activity.setVisibilityError((containerData?.youtubeVisibility ?: "").isEmpty())
                // Kids flag is an error only when unset; false is a valid answer.
                activity.setMadeForKidsError(containerData?.getYoutubeIsMadeForKids() == null)
            }
        }

        val viewModel = activity.viewModel
        val container = viewModel.state.container
        // A reel made of a single non-video media
        val isSingleImageReel = viewModel.state.draftContainerType == ContainerType.REEL &&
            container.getMediasCount() == 1 &&
            container?.postMedias?.firstOrNull { media -> !media.isVideoResource } != null
        // Preview is forced off here and then recomputed by updatePreviewAvailability, so that
        // call must stay after this update.
        viewModel.uiState.update { uiState ->
            uiState.copy(
                canPreview = false,
                canAttachMultiplePosts = container.getMediasCount() > 1,
                canEditVideoThumbnail = container?.postMedias?.firstOrNull { media -> media.isVideoResource } != null,
                canShowReelsAudio = isSingleImageReel,
                canDisableAutoPost = container.getHasScheduledMedia(),
                canAddDisclosureVideoTikTok = container?.containerData.getHasDiscloseVideoTikTok(),
            )
        }

        activity.viewModel.updatePreviewAvailability()

        val statsBinding = activity.binding.statsBinding
        val isCarousel = activity.isCarousel() &&
            activity.draftContainerType != ContainerType.STORY
        val hasPostMedias = !it.postMedias.isNullOrEmpty()
        statsBinding.blockLocationTagging.isVisible = isCarousel && hasPostMedias
        // The container's own location tag wins; otherwise the first media's tag is used.
        val locationTag = it.mediaTags?.holder?.locationTag
            ?: it.postMedias?.firstOrNull()?.mediaTags?.holder?.locationTag
        statsBinding.locationText.text = locationTag?.name ?: ""
        val action = { activity.openLocationTagging(locationTag) }
        // Click handler is attached on every call and captures this call's locationTag.
        statsBinding.blockLocationTagging.dispatchClicks(
            lifecycleScope = activity.lifecycle,
            observer = { action() },
        )

        (binding.captionBinding.captionInput as AppCompatEditText).setText(it.caption)

        // auto share switch button
        (binding.tagsBinding.crossPostBinding.switchPost as SwitchCompat).isChecked =
            it.crossPostedContainerId != null
        val sheetBinding = binding.sheetBinding
        (sheetBinding.crossPostBinding.switchPost as SwitchCompat).isChecked =
            it.crossPostedContainerId != null

        (binding.repostBinding.postAutomatically as SwitchCompat).isChecked =
            it.getCanBeAutoPosted()
        sheetBinding.postAutomatically.isChecked =
            it.getCanBeAutoPosted()

        // Posts Grid
        statsBinding.groupShareReelToMainGrid.isVisible = activity.gridContainerType == ContainerType.REEL
        statsBinding.enabledSwitch.isChecked = !it.isHiddenFromPostGrid

        val containerData = it.containerData
        val etTitle = binding.etTitle
        when (activity.viewModel.state.accountPlatform) {
            "IG_BUSINESS" -> {
                var audioName = containerData?.reelsAudioName ?: ""
                if (audioName.isEmpty()) {
                    audioName = activity.getString(R.string.reels_default_audio_name)
                }
                statsBinding.statusText.text = audioName
            }
            "YOUTUBE" -> {
                // Text is only replaced when it differs, so re-emits do not reset the cursor while
                // the user types.
                if ((containerData?.youtubeTitle ?: "") != etTitle.textValue()) {
                    etTitle.setText(containerData?.youtubeTitle ?: "")
                }

                val visibilityStringId = when (containerData?.getYoutubeVisibilityEnum()) {
                    null -> null
                    YouTubeVisibility.private_ -> R.string.youtube_visibility_private
                    YouTubeVisibility.public_ -> R.string.youtube_visibility_public
                    YouTubeVisibility.unlisted -> R.string.youtube_visibility_unlisted
                }
                val titleBinding2 = binding.titleBinding2
                // An unknown or unset value leaves the previous text in place instead of clearing
                // it.
                visibilityStringId?.let { stringId -> titleBinding2.visibilityText.setText(stringId) }

                val isMadeForKidsText = when (containerData?.getYoutubeIsMadeForKids()) {
                    null -> null
                    true -> R.string.youtube_made_for_kids_value
                    false -> R.string.youtube_no_made_for_kids_value
                }
                isMadeForKidsText?.let { stringId -> titleBinding2.madeForKidsText.setText(stringId) }

                val licenseText = when (containerData?.getYoutubeLicenseEnum()) {
                    null -> null
                    YouTubeLicense.youtube -> R.string.youtube_license_youtube_title
                    YouTubeLicense.creativeCommon -> R.string.youtube_license_creative_common_title
                }
                licenseText?.let { stringId -> titleBinding2.licenseText.setText(stringId) }

                // Shows the tag usage against a 500 limit, as "count/500".
                val tagsCountText = "${c_2.s(containerData?.youtubeTags)}/500"
                titleBinding2.tagsCountText.text = tagsCountText
            }
            "TIKTOK" -> {
                val tiktokBinding = binding.tiktokBinding
                tiktokBinding.switchEnableComment.isChecked = containerData.getEnabledComment()
                tiktokBinding.switchDuet.isChecked = containerData.getEnabledDuet()
                tiktokBinding.switchStitch.isChecked = containerData.getEnabledStitch()
                val privacyLevelName = containerData?.tiktokPrivacyLevel
                // Matches by enum name; an unknown stored value shows an empty label.
                val privacyLevel = TikTokPrivacyLevel.values().firstOrNull { level -> level.name == privacyLevelName }
                tiktokBinding.selectPrivacyText.text = privacyLevel?.label ?: ""
                tiktokBinding.disclosePostSwitch.isChecked = containerData.getHasDiscloseVideoTikTok()
                val discloseLabel = tiktokBinding.discloseLabel
                // The combined case is checked first because both single checks would also match
                // it; with neither set the label is left as it was.
                if (containerData.getHasBrandOrganicAndBrandContent()) {
                    discloseLabel.setText(R.string.disclose_tiktok_promotional_content_your_brand)
                } else if (containerData.getHasBrandOrganic()) {
                    discloseLabel.setText(R.string.disclose_tiktok_your_brand)
                } else if (containerData.getHasBrandContent()) {
                    discloseLabel.setText(R.string.disclose_tiktok_promotional_content)
                }
                tiktokBinding.autoAddSwitch.isChecked = containerData?.autoAddMusic == true
            }
        }
        if (activity.accountPlatform == "PINTEREST") {
            etTitle.setText(it.pinterestPinData.titleSafe)
            val linkSafe = it.pinterestPinData.linkSafe
            (binding.tvLinkBox.etLink as AppCompatEditText).setText(
                linkSafe.ifEmpty { "https://" },
            )
        }
    }
}
