/*
 * Starts checkout for the selected plan. Nothing is bought unless isFirstLoad holds and no Stripe
 * or App Store subscription is flagged, and each refusal shows a message. A FreeOffer either
 * closes the screen or opens the Play subscriptions page. A Subscription picks monthly or annual
 * product details and passes them to billingHelper.
 */
package com.symero.planyourgramScheduler.screens.plans

import android.content.Intent
import android.net.Uri
import android.view.View
import app.subscription2.FreeOffer
import app.subscription2.Subscription
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils

/** Click handler that starts the purchase of the selected plan. */
class AttachListener7(val activity: PlansActivity) {
    suspend operator fun invoke(view: View) {
        // When isFirstLoad is false, only a toast is shown and no purchase starts.
        if (!activity.isFirstLoad) {
            MediaUtils.showInvalidRoleToast(activity.applicationContext)

        } else {
            // next is true only when neither flag is true, and a null subscriptionPlan counts as
            // neither.
            val next = when {
                activity.subscriptionPlan?.hasStripeSubscription == true -> {
                    activity.showInfoDialog(R.string.plans_handled_web)
                    false
                }
                activity.subscriptionPlan?.hasAppStoreSubscription == true -> {
                    activity.showInfoDialog(R.string.plans_handled_ios)
                    false
                }
                else -> true
            }

            if (next) {
                when (val selectedPlan = activity.selectedPlan) {
                    is FreeOffer -> {
                        // If the free plan is already current there is nothing to change, so the
                        // screen just closes.
                        if (selectedPlan.selection.isCurrent) {
                            activity.onBackPressed()
                        } else {
                            // Any exception from startActivity, for example when no app handles
                            // the view intent, becomes an error message instead of a crash.
                            try {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=${activity.pendingRestoreEmail}&package=${activity.packageName}")
                                    )
                                )
                            } catch (error: Exception) {
                                activity.showError(R.string.error_intention_action_view)
                            }
                        }
                    }

                    is Subscription -> {
                        // A period qualifies only if it is selected and not active. For example,
                        // monthly selected while monthly is active gives null and the
                        // invalid-details error.
                        val details =
                            when {
                                !selectedPlan.selection.isMonthlyActive && selectedPlan.selection.isMonthlySelected -> selectedPlan.monthDetails
                                !selectedPlan.selection.isAnnuallyActive && selectedPlan.selection.isAnnuallySelected -> selectedPlan.annualDetails
                                else -> null
                            }
                        if (details == null) {
                            activity.showError(R.string.plan_error_invalid_sku_details)
                        } else {
                            // Use the black-friday offer when the product has one
                            val offerToken = details.subscriptionOfferDetails?.firstOrNull { it.offerId == "black-friday" }
                            // The flag is set before tracking, so the tracked event and the chosen
                            // purchase call agree.
                            activity.hasPendingAction = offerToken != null
                            val sku = details.productId
                            MixpanelHelper.trackPlanSelected(activity, "pricing page", sku, activity.hasPendingAction)
                            if (activity.hasPendingAction) {
                                // The offer is passed by its ID; without it the plain subscription
                                // purchase runs.
                                activity.billingHelper.purchaseWithOfferToken(activity, details, "black-friday")
                            } else {
                                activity.billingHelper.purchaseSubscription(activity, details)
                            }
                        }
                    }

                    else -> activity.showError(R.string.plan_error_empty_sku_details)
                }
            }
        }
    }
}
