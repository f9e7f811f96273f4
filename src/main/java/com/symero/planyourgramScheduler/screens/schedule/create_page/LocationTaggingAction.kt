/*
 * Decides what happens when the user asks to tag a location on the post being created, reading the
 * user's role, platform, plan and account from the view model state. The checks run in a fixed
 * order and only the first match runs. Non-editors get a role toast. Accounts whose platform is
 * not IgPlatform.fb_login get a toast. A plan that forbids location tagging gets an upgrade
 * prompt. Otherwise the user gets a location editor: with an existing [location], an update dialog
 * whose callbacks clear the tag or reopen the picker, and without one, the picker itself.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.LocationTag
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment
import com.symero.planyourgramScheduler.screens.tagging.location.UpdateLocationDialog
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.orDefault

internal class LocationTaggingAction(
    private val activity: CreatePageActivity,
    private val location: LocationTag?,
) : () -> Unit {
    override fun invoke() {
        // Branch order decides what the user sees. A non-editor whose plan also forbids tagging
        // gets only the role toast, never the upgrade prompt, because the role check comes first.
        when {
            activity.viewModel().state.isEditor.not() -> {
                MediaUtils.showInvalidRoleToast(activity)
            }
            activity.viewModel().getIgPlatform() != IgPlatform.fb_login -> {
                activity.showToast(R.string.limitations_accounts_and_location_nude)
            }
            activity.viewModel().state.isLocationTaggingAllowed.not() -> {
                val subscriptionType = activity.viewModel().state.subscriptionType
                val fragmentManager = activity.supportFragmentManager
                val category = getSubscriptionCategory(subscriptionType)
                val limitation = LimitationFeatureType.instagram_location_tagging
                // The limit is tracked under the plan category before any dialog is chosen. It is
                // logged even when the category matches neither dialog branch below.
                MixpanelHelper.trackLimitByCategory(
                    subscriptionType = category,
                    context = activity,
                    eventId = "location-free-business",
                    limitationType = limitation,
                    null,
                )
                // Only the linktree and plann_default categories get an upgrade dialog. Any other
                // category ends here, with nothing shown beyond the tracking call above.
                when(category) {
                    SubscriptionCategory.linktree -> {
                        UpgradeLinktreeDialog
                            .newInstance(
                                activity.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                                activity.getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                                subscriptionType = limitation.type,
                            )
                            .show(fragmentManager, "")
                    }
                    SubscriptionCategory.plann_default -> {
                        UpgradeDialog
                            .newInstance(
                                title = activity.getString(R.string.dialog_limitations_upgradable_location_tagging_title),
                                subtitle = activity.getString(R.string.dialog_limitations_upgradable_location_tagging_subtitle),
                            )
                            .show(fragmentManager, "")
                    }
                    else -> {}
                }
            }
            location != null -> {
                // The delete callback clears the location tags on the first media in state and
                // tags that media again. The update callback reopens the locations picker for the
                // active account.
                UpdateLocationDialog().apply {
                    onDeleteLocationCallback = ClearLocationTagsAction(this@LocationTaggingAction.activity)
                    onUpdateLocationCallback = OpenLocationsAction(this@LocationTaggingAction.activity)
                }.show(activity.supportFragmentManager, "")
            }
            else -> {
                // Does the same as [OpenLocationsAction]: the picker gets the active account id,
                // with orDefault supplying a value when that id is null.
                LocationsFragment
                    .show(
                        activity.viewModel().state.activeAccountId.orDefault(),
                        activity.supportFragmentManager
                    )
            }
        }
    }
}
