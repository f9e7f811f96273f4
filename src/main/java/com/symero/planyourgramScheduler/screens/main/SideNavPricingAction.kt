/*
 * Starts subscription handling through MainActivity.handleSubscriptionCategory with the category
 * string "sidebar-pricing".
 */
package com.symero.planyourgramScheduler.screens.main

internal class SideNavPricingAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.handleSubscriptionCategory(activity, "sidebar-pricing")
    }
}
