/*
 * Handles a click on the three-month tab. When checkAnalyticsLimit returns true it stops, leaving
 * period and tab unchanged; otherwise it sets the period, refreshes data and highlights titleView.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.Period
import app.databinding.MediaEditorBinding

internal class ThreeMonthTabAction(
    private val resultFragment: ResultFragment,
    private val binding: MediaEditorBinding,
) {
    operator fun invoke(it: View) {
        val period = Period.MONTH_3

        if (resultFragment.checkAnalyticsLimit(period)) {
            return
        }

        resultFragment.period = period
        resultFragment.refreshData()
        resultFragment.selectTab(binding.titleView)
    }
}
