/*
 * Asks for a rating from the results screen: the app's own rate dialog when FlowUtils allows it,
 * otherwise the FlowUtils rate prompt.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.screens.dialogs.RateDialog
import com.symero.planyourgramScheduler.utils.FlowUtils

internal fun ResultFragment.handleRateDialog() {
    if (FlowUtils.shouldShowRateDialog(requireContext())) {
        RateDialog.show(childFragmentManager, "results-page")
    } else {
        FlowUtils.openRatePrompt(requireContext())
    }
}
