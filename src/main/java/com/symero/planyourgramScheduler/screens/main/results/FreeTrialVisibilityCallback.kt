/*
 * Shows or hides three fragment views from the allowed-ranges state. Each view is hidden when its
 * range is allowed and shown when it is not.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View

internal class FreeTrialVisibilityCallback(private val resultFragment: ResultFragment) :
    (RangesAllowedState) -> Unit {
    override fun invoke(rangesAllowedState: RangesAllowedState) {
        // The month flag controls priceView, the three-month flag controls subtitleView, and the
        // lifetime flag controls descriptionView.
        resultFragment.binding.priceView.visibility =
            if (rangesAllowedState.isMonthAllowed) View.GONE else View.VISIBLE
        resultFragment.binding.subtitleView.visibility =
            if (rangesAllowedState.isThreeMonthAllowed) View.GONE else View.VISIBLE
        resultFragment.binding.descriptionView.visibility =
            if (rangesAllowedState.isLifetimeAllowed) View.GONE else View.VISIBLE
    }
}
