/*
 * Ignores the emitted filter value and always selects the imgScheduledExpired navigation view
 * through the activity.
 */
package com.symero.planyourgramScheduler.screens.main

private class ObserveNavigateMediaLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(currentSelectedFilter: String) = with(activity) {
        onNavigationSelected(binding.navigationContent.imgScheduledExpired)
    }
}
