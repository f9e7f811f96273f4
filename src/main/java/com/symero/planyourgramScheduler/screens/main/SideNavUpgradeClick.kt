/*
 * Calls handleSubscriptionCategory directly with "sidebar-upgrade", without the
 * runIfOnlineOrPrompt wrapper that the pricing click uses.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal class SideNavUpgradeClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        MainActivity.handleSubscriptionCategory(activity, "sidebar-upgrade")
    }
}
