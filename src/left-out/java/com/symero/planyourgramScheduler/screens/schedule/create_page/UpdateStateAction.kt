/*
 * Handles a tap that connects a Facebook account. Inside activity.runAction it asks the
 * connect-account view model whether the current business has "FB" access. Without access it shows
 * the Facebook limit dialog for the account's subscription type. With access it opens
 * FacebookAccountsDialog for the stored business and brand.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class UpdateStateAction(private val activity: CreatePageActivity, private val state: BusinessItemUi) {
    suspend fun invoke(view: View) {
        activity.runAction {
            // The access check reads the business id from the view model's current UI state, while
            // the dialog below takes its ids from the constructor's state.
            if (!activity.connectAccountViewModel.hasAccess(
                    activity.viewModel.uiState.value.businessId,
                    "FB"
                )
            ) {
                // Facebook is not available for this account: show the limit dialog
                val uiState = activity.connectAccountViewModel.getUiState()
                val type: SubscriptionType = activity.viewModel.account.subscriptionType
                MediaUtils.showFacebookLimitDialog(
                    activity,
                    activity.supportFragmentManager,
                    type,
                    uiState
                )
            } else {
                // Both ids come from the BusinessItemUi captured when this action was built, and
                // the dialog is shown with an empty fragment tag.
                FacebookAccountsDialog.newInstance(
                    state.businessId,
                    state.brandId,
                    "draft",
                    false
                ).show(
                    activity.supportFragmentManager,
                    ""
                )
            }
        }
    }
}
