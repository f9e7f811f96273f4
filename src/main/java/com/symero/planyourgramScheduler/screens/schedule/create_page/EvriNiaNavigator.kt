/*
 * Opens the EvriNia screen for the current container, or, when the plan doesn't allow it, logs the
 * limit and shows an upgrade dialog instead. The plan category from getSubscriptionCategory
 * decides both the permission check and which dialog appears. The EvriNia screen receives the
 * container id and type as intent extras.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.Intent
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

fun CreatePageActivity.openEvriNia() {

    // As an expression this when must cover every SubscriptionCategory. Example: a default plan
    // with memberCountAllowed = 1 gives 1 < 2, so showUpgrade is true; with 2 it is false and the
    // screen opens.
    val showUpgrade = when (getSubscriptionCategory(viewModel.state.subscriptionType)) {
        // Default plans need room for at least 2 team members; below that the upgrade path is
        // taken.
        SubscriptionCategory.plann_default -> viewModel.state.memberCountAllowed < 2
        // Linktree plans follow their own permission flag instead of the member count.
        SubscriptionCategory.linktree -> !viewModel.state.isEvriNiaForLinktreeAllowed
    }

    if (showUpgrade) {
        val subscription = viewModel.state.subscriptionType
        val fm = supportFragmentManager

        // Power users get their own event id; every other subscription type shares the plain
        // team-collab id.
        val screenName = when (subscription) {
            SubscriptionType.plann_power_user -> "team-collab-power-users"
            else -> "team-collab"
        }
        val limitationFeature = LimitationFeatureType.team_chat
        val subscriptionCategory = getSubscriptionCategory(subscription)

        // The limit event is logged on each blocked attempt, before either dialog is shown.
        MixpanelHelper.trackLimitByCategory(
            subscriptionType = subscriptionCategory,
            context = this,
            eventId = screenName,
            limitationType = limitationFeature,
            null,
        )

        // Each category gets its own dialog; both branches pass isEvriNia so the dialog knows
        // which feature was blocked.
        when (subscriptionCategory) {
            SubscriptionCategory.plann_default -> {
                UpgradeDialog.newInstance(
                    title = getString(R.string.dialog_limitations_team_collab_title),
                    subtitle = getString(R.string.dialog_limitations_team_collab_subtitle),
                    isEvriNia = true,
                    minSubIndexForResubscribe = 24,
                ).show(fm, "")
            }

            SubscriptionCategory.linktree -> {
                UpgradeLinktreeDialog.newInstance(
                    title = getString(R.string.linktree_dialog_limitations_team_collab_title),
                    subtitle = getString(R.string.linktree_dialog_limitations_team_collab_subtitle),
                    isEvriNia = true,
                    0,
                    limitationFeature.type,
                    20,
                ).show(fm, "")
            }
        }
        // Returning here keeps a blocked user from also reaching the startActivity call below.
        return
    }
    // Without an updated container, -1 is sent as containerId; containerType is passed as its name
    // string.
    startActivity(
        Intent(this, EvriNiaActivity::class.java)
            .putExtra("containerId", viewModel.state.updatedContainer?.id ?: -1)
            .putExtra("containerType", containerType.name),
    )
}
