package com.symero.planyourgramScheduler.screens.plans

import android.view.View

/** Click handler that scrolls to the previous plan. */
class AttachListener3(val activity: PlansActivity) {
    suspend operator fun invoke(view: View) {
        val i = activity.getBinding().pager.currentItem - 1
        // Clamped at 0, so pressing this on the first plan stays there.
        activity.scrollToPlan(if (i < 0) 0 else i, true)
    }
}
