/*
 * Handles the pricing click by passing SideNavPricingAction to runIfOnlineOrPrompt, unlike the
 * runIfOnline calls in the other clicks.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal class SideNavPricingClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        MainActivity.runIfOnlineOrPrompt(activity, SideNavPricingAction(activity))
    }
}
