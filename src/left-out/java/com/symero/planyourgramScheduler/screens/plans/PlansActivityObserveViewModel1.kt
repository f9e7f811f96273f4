/*
 * Callback that shows the warning dialog on the plans screen when passed true and does nothing
 * when passed false.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog

internal class PlansActivityObserveViewModel1(
    private val activity: PlansActivity
) : (Boolean) -> Unit {
    override fun invoke(restricted: Boolean) {
        if (restricted) {
            WhatsNewActivityDialog.showWarning(activity)
        }
    }
}
