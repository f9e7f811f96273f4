/*
 * Handles a click on the week tab. Unlike the month tabs it runs no analytics limit check; it sets
 * the period, refreshes data and highlights thirdLinkView.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.Period
import app.databinding.MediaEditorBinding

internal class WeekTabAction(
    private val resultFragment: ResultFragment,
    private val binding: MediaEditorBinding,
) {
    operator fun invoke(it: View) {
        resultFragment.period = Period.WEEK
        resultFragment.refreshData()
        resultFragment.selectTab(binding.thirdLinkView)
    }
}
