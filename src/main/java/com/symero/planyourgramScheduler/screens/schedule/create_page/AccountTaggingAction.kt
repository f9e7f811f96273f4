/*
 * Runs when the user asks to tag accounts on a media, checking in turn the editor role, that the
 * platform is IgPlatform.fb_login, and that account tagging is allowed. Only when all three pass
 * does it launch the tagging screen through the activity's accountTagsLauncher, with a bundle of
 * the current tags and the remaining limits. A failed role or platform check ends in a toast. When
 * tagging is not allowed, it tracks a limit event and may show an upgrade dialog chosen by
 * subscription category. All state is read from activity.viewModel() when the action runs, not
 * when it is built.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.R
import extensions.orZero

/**
 * The two counts are the post's tags on all its medias; each limit passed on is that count minus
 * this media's tags (the tags on its other medias).
 */
class AccountTaggingAction(
    private val activity: CreatePageActivity,
    private val media: Media?,
    private val accountTags: List<AccountTagItem>,
    private val collaboratorTags: List<CollaboratorTagItem>,
    private val accountsCount: Int,
    private val collaboratorsCount: Int
) : () -> Unit {

    /**
     * As a () -> Unit, an instance can be handed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        // Non-editors stop here with a toast, with nothing tracked or launched.
        if (!activity.viewModel().state.isEditor) {
            MediaUtils.showInvalidRoleToast(activity)
        } else {

            // Any other platform falls through to the toast in the else branch.
            if (activity.viewModel().getIgPlatform() == IgPlatform.fb_login) {
                val isMediaTagsAllowed = activity.viewModel().state.isAccountTaggingAllowed
                if (!isMediaTagsAllowed) {
                    val subscriptionCategory = getSubscriptionCategory(activity.viewModel().state.subscriptionType)
                    MixpanelHelper.trackLimitByCategory(
                        subscriptionCategory,
                        activity, "account-tagging",
                        LimitationFeatureType.instagram_account_tagging, value = null
                    )

                    // Only plann_default and linktree get a dialog; other categories are tracked
                    // but show nothing, and still return below.
                    when (subscriptionCategory) {
                        SubscriptionCategory.plann_default -> {
                            UpgradeDialog.newInstance(
                                activity.getString(R.string.dialog_limitations_upgradable_auto_post_title),
                                activity.getString(R.string.dialog_limitations_upgradable_auto_post_subtitle),
                                false
                            ).show(activity.supportFragmentManager, "")
                        }
                        SubscriptionCategory.linktree -> {
                            UpgradeLinktreeDialog.newInstance(
                                activity.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                                activity.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                                false, 0,
                                LimitationFeatureType.instagram_account_tagging.type
                            ).show(activity.supportFragmentManager, "")
                        }
                        else -> {}
                    }
                    // Returning here keeps the tagging screen closed while tagging is not allowed.
                    return
                }
                // A null media sends id 0, an empty URL and not-video. For example, accountsCount
                // 5 with 2 tags on this media gives account_limit 3.
                activity.accountTagsLauncher.launch(
                    bundleOf(
                        "acc_id" to activity.viewModel().state.activeAccountId.orZero(),
                        "media_id" to media?.id.orZero(),
                        "media_url" to (media?.url ?: ""),
                        "account_tags" to accountTags,
                        "collaborator_tags" to collaboratorTags,
                        "is_video" to (media?.isVideoResource ?: false),
                        "account_limit" to accountsCount - accountTags.size,
                        "collaborator_limit" to collaboratorsCount - collaboratorTags.size
                    )
                )
            } else {
                activity.showToast(R.string.limitations_accounts_and_location_nude)
            }
        }
    }
}
