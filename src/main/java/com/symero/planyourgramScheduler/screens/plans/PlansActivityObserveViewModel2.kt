/*
 * Callback that copies the first-load flag it receives onto the activity's isFirstLoad field.
 */
package com.symero.planyourgramScheduler.screens.plans

internal class PlansActivityObserveViewModel2(
    private val activity: PlansActivity
) : (Boolean) -> Unit {
    override fun invoke(isFirstLoad: Boolean) {
        activity.isFirstLoad = isFirstLoad
    }
}
