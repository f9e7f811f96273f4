package com.symero.planyourgramScheduler.screens.plans

import android.view.View

/** Click handler that goes back. */
class AttachListener2(val activity: PlansActivity) {
    suspend operator fun invoke(view: View) {
        // Leaves the plans screen the same way the system back action does.
        activity.onBackPressed()
    }
}
