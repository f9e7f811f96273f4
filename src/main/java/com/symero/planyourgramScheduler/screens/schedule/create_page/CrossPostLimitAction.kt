/*
 * Decides what happens when Facebook cross-posting is requested for an auto-post. A post already
 * cross-posted gets a warning dialog whose accent button runs SaveOptionRedirectAction. A post not
 * allowed to cross-post has the limit tracked and an upgrade dialog picked by subscription
 * category. Otherwise only the scheduled-post limit is checked. The branches are tried in that
 * order and only one runs, so the previously-set warning wins even when cross-posting is also not
 * allowed.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.orZero

class CrossPostLimitAction(
    private val state: AutoPostState,
    private val activity: CreatePageActivity
) : () -> Unit {

    override fun invoke() {
        if (state.crossPostToFacebookPreviouslySet) {

            val dialog = RegularBottomTwoOptionsDialog.newInstance(
                R.drawable.ic_dialog_bottom_warning_red,
                activity.getString(R.string.oops_warn),
                activity.getString(R.string.already_shared_to_facebook),
                R.string.crosspost_view_on_facebook, R.string.got_it
            )
            dialog.onAccentButtonCallback = SaveOptionRedirectAction(activity)
            dialog.show(activity.supportFragmentManager, "")

        } else if (!state.isCrosspostAllowed) {
            // The tracked value is crosspostLimit itself, or null when no limit is set.
            val limitValue: Int? = if (activity.viewModel().state.crosspostLimit != null) activity.viewModel().state.crosspostLimit!!
            else null
            val subscriptionCategory = getSubscriptionCategory(activity.viewModel().state.subscriptionType)
            MixpanelHelper.trackLimitByCategory(
               subscriptionCategory,
                    activity,
                    LimitationFeatureType.cross_posting.type,
                    LimitationFeatureType.cross_posting, value = limitValue)
            // Categories other than plann_default and linktree are tracked but get no dialog.
            when (subscriptionCategory) {
                SubscriptionCategory.plann_default -> {
                    UpgradeDialog.newInstance(
                        activity.getString(R.string.linktree_dialog_limitation_ugradable_schedule_title),
                        activity.getString(R.string.linktree_dialog_limitation_ugradable_schedule_subtitle),
                        false
                    ).show(activity.supportFragmentManager, "")
                }
                SubscriptionCategory.linktree -> {
                    UpgradeLinktreeDialog.newInstance(
                        activity.getString(R.string.linktree_dialog_limitation_ugradable_schedule_title),
                        activity.getString(R.string.linktree_dialog_limitation_ugradable_schedule_subtitle),
                        false, 0,
                        LimitationFeatureType.cross_posting.type
                    ).show(activity.supportFragmentManager, "")
                }
                else -> {}
            }
        } else {
            // When cross-posting is allowed and the post limit is not reached, nothing happens.
            // The limit dialog shows the brand's scheduled count, which falls back to 0 when the
            // brand or count is null.
            if (activity.viewModel().isPostLimitReached) {
                activity.trackLimitReached("30-posts")
                MediaUtils.showPostScheduleLimitDialog(
                    activity,
                    activity.viewModel().state.subscriptionType,
                    (activity.viewModel().state.brand?.scheduledCount).orZero(),
                    activity.supportFragmentManager
                )
            }
        }
    }
}
