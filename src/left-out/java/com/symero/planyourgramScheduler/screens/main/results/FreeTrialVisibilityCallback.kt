package com.symero.planyourgramScheduler.screens.main.results

import android.view.View

/**
 * Each range that is not allowed shows its free-trial label.
 */
internal class FreeTrialVisibilityCallback(private val resultFragment: ResultFragment) :
    (RangesAllowedState) -> Unit {
    override fun invoke(rangesAllowedState: RangesAllowedState) {
        // An allowed range hides its label.
        resultFragment.binding.textViewFreeTrialMonth.visibility =
            if (rangesAllowedState.isMonthAllowed) View.GONE else View.VISIBLE
        resultFragment.binding.textViewFreeTrial3Month.visibility =
            if (rangesAllowedState.isThreeMonthAllowed) View.GONE else View.VISIBLE
        resultFragment.binding.textViewFreeTrialLifetime.visibility =
            if (rangesAllowedState.isLifetimeAllowed) View.GONE else View.VISIBLE
    }
}
