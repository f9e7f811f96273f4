/*
 * Shows an upgrade prompt when an auto-post limit is reached, picked by the kind of content
 * currently being edited. For posts and stories, it maps the view model's subscription type to a
 * subscription category and records the limit event through MixpanelHelper. It then shows either
 * the default upgrade dialog or the Linktree one, each with text and a feature type for that
 * content kind. Any other container type does nothing at all. Any category other than
 * plann_default or linktree is tracked but gets no dialog.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

/**
 * Implements () -> Unit so it can be passed wherever a plain callback is expected; each invocation
 * reads the container type and subscription state from the activity at that moment.
 */
class AutoPostLimitAction(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        when (activity.currentContainerType()) {
            ContainerType.POST -> {
                val subscriptionType = activity.createPageViewModel.state.subscriptionType
                val fragment = activity.supportFragmentManager
                val upgradeSubscriptionCategory = getSubscriptionCategory(subscriptionType)
                val autoPostingCarousels = LimitationFeatureType.auto_posting_carousels
                // Tracking runs before the category check, so the event is logged even when no
                // dialog follows.
                MixpanelHelper.trackLimitByCategory(
                    upgradeSubscriptionCategory,
                    activity,
                    "autopost-carousel",
                    autoPostingCarousels,
                    null
                )
                // Only plann_default and linktree get a dialog, both shown with an empty fragment
                // tag; the Linktree dialog also receives the carousel feature's type.
                when (upgradeSubscriptionCategory) {
                    SubscriptionCategory.plann_default -> UpgradeDialog.newInstance(
                        title = activity.getString(R.string.dialog_limitations_upgradable_carousel_auto_post_title),
                        subtitle = activity.getString(R.string.dialog_limitations_upgradable_carousel_auto_post_subtitle),
                    ).show(fragment, "")

                    SubscriptionCategory.linktree -> UpgradeLinktreeDialog.newInstance(
                        title = activity.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                        subtitle = activity.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                        subscriptionType = autoPostingCarousels.type
                    ).show(fragment, "")

                    else -> {}
                }
            }

            // Same flow as the post branch, but with the stories feature, the "autopost-stories"
            // event label and story-specific text for the default dialog; the Linktree dialog
            // keeps the shared default title and subtitle.
            ContainerType.STORY -> {
                val subscriptionType = activity.createPageViewModel.state.subscriptionType
                val fragment = activity.supportFragmentManager
                val upgradeSubscriptionCategory = getSubscriptionCategory(subscriptionType)
                val autoPostingStories = LimitationFeatureType.auto_posting_stories
                MixpanelHelper.trackLimitByCategory(
                    upgradeSubscriptionCategory,
                    activity,
                    "autopost-stories",
                    autoPostingStories,
                    null
                )
                when (upgradeSubscriptionCategory) {
                    SubscriptionCategory.plann_default -> UpgradeDialog.newInstance(
                        title = activity.getString(R.string.dialog_limitations_upgradable_story_title),
                        subtitle = activity.getString(R.string.dialog_limitations_upgradable_story_subtitle),
                    ).show(fragment, "")

                    SubscriptionCategory.linktree -> UpgradeLinktreeDialog.newInstance(
                        title = activity.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                        subtitle = activity.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                        subscriptionType = autoPostingStories.type
                    ).show(fragment, "")

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
