/*
 * Routes each limitation event raised while connecting accounts to the matching UI: a
 * brand-creation dialog, a link limit dialog, an upgrade dialog, or analytics followed by a
 * two-option dialog. It is a function object bound to one activity. The with block lets every
 * branch use that activity as the context and its fragment manager for showing dialogs.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.connectAccount.ExtraBrands
import com.symero.planyourgramScheduler.screens.connectAccount.LimitationEvent
import com.symero.planyourgramScheduler.screens.connectAccount.Linktree
import com.symero.planyourgramScheduler.screens.connectAccount.Plann
import com.symero.planyourgramScheduler.screens.connectAccount.ShowAddNewBrand
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils

class AccountLimitationEventHandler(
    private val mainActivity: MainActivity
) : (LimitationEvent) -> Unit {

    override fun invoke(event: LimitationEvent) {
        with(mainActivity) {
            // This is a when statement, so any LimitationEvent subtype not listed here falls
            // through and nothing happens.
            when (event) {
                is ShowAddNewBrand -> {
                    CreateBrandDialog.showDialog(event.businessId, supportFragmentManager)
                }
                is Linktree -> {
                    MediaUtils.showLinktreeLimitDialog(
                        this,
                        event.limitValue,
                        event.businessId,
                        supportFragmentManager
                    )
                }
                is Plann -> {
                    // The two flags come from the target plan. For example, plann_grow passes
                    // false then true, and a target that is neither plan passes false and false.
                    MediaUtils.showUpgradeSubscriptionDialog(
                        this,
                        event.limitValue,
                        event.targetSubscriptionType == SubscriptionType.plann_build,
                        event.targetSubscriptionType == SubscriptionType.plann_grow,
                        event.businessId,
                        supportFragmentManager
                    )
                }
                is ExtraBrands -> {
                    // The limit is tracked before the dialog appears, tagged "Accounts" with the
                    // brands feature type and the event's category and limit value.
                    MixpanelHelper.trackLimitByCategory(
                        event.subscriptionCategory,
                        this,
                        "Accounts",
                        LimitationFeatureType.brands,
                        event.limitValue
                    )

                    // Offer to upgrade when no more brands can be added
                    RegularBottomTwoOptionsDialog.newInstance(
                        R.drawable.ic_dialog_bottom_info,
                        this@with.getString(R.string.dialog_settings_more_brands_title),
                        this@with.getString(R.string.dialog_settings_more_brands_subtitle),
                        R.string.dialog_settings_more_members_set_it_up,
                        R.string.dialog_settings_more_members_close
                    ).apply {
                        // Only the accent button gets a callback, built around the activity, and
                        // no handler is set for the close button here.
                        onAccentButtonCallback = AccountLimitationLimitLambda(this@with)
                    }.show(supportFragmentManager, "")
                }
            }
        }
    }

}
