/*
 * On click, restores purchases through PlansActivity's static restorePurchases, passing this
 * activity.
 */
package com.symero.planyourgramScheduler.screens.plans

import android.view.View

/** Click handler that restores purchases. */
class AttachListener8(val activity: PlansActivity) {
    suspend operator fun invoke(view: View) {
        PlansActivity.restorePurchases(activity)
    }
}
