/*
 * Moves the plans pager one page forward from its current item, passing true to scrollToPlan.
 */
package com.symero.planyourgramScheduler.screens.plans

import android.view.View
import util.CollectionUtils

/** Click handler that scrolls to the next plan. */
class AttachListener4(val activity: PlansActivity) {
    suspend operator fun invoke(view: View) {
        val i = activity.getBinding().pager.currentItem + 1
        val lastIndex = CollectionUtils.lastIndex(activity.subscriptions)
        // Clamps to the last subscription index: with four plans, page 3 gives i=4, which becomes
        // 3.
        activity.scrollToPlan(if (i > lastIndex) lastIndex else i, true)
    }
}
