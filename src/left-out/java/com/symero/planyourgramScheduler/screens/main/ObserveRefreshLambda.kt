package com.symero.planyourgramScheduler.screens.main

/**
 * Observer lambda that requests refreshed limit data whenever a new value is emitted.
 *
 * @param activity Host activity used to resolve the view model for the refresh request.
 */
private class ObserveRefreshLambda(
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(update: Int) {
        // The emitted value is ignored; each emission only triggers a new limits request.
        activity.webSocketViewModel.limits()
    }
}
