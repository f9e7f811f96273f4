/*
 * No-argument callback bound to one brand id that passes a navbar-dropdown selection of the
 * YOUTUBE platform to the activity.
 */
package com.symero.planyourgramScheduler.screens.main

private class ConnectYouTubeAction(
    private val activity: MainActivity,
    private val brandId: Int
) : () -> Unit {
    override fun invoke() {
        activity.onAccountSelected(
            brandId = brandId,
            source = "navbar-dropdown",
            platform = "YOUTUBE"
        )
    }
}
