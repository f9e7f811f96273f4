/*
 * Click handler that switches the result fragment to the lifetime period, then reloads its data
 * and marks the first link tab as selected.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.Period
import app.databinding.MediaEditorBinding

class SetUpHeaderLifetimeAction(private val fragment: ResultFragment,
                                private val binding: MediaEditorBinding) {
    operator fun invoke(view: View) {
        // When the analytics limit check returns true, the handler stops here, leaving the period,
        // data and tab unchanged.
        if (fragment.checkAnalyticsLimit(Period.LIFETIME)) return
        fragment.period = Period.LIFETIME
        fragment.refreshData()
        fragment.selectTab(binding.firstLinkView)
    }
}
