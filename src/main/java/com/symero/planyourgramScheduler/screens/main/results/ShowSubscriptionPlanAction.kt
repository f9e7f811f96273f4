/*
 * On click, sets the main view model's subscription-plan state to true; does nothing when the view
 * model is null.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View

internal class ShowSubscriptionPlanAction(private val resultFragment: ResultFragment) {
    operator fun invoke(it: View) {
        val subscriptionPlanState = resultFragment.mainViewModel?.subscriptionPlanState

        subscriptionPlanState?.value = true
    }
}
