/*
 * Wraps a brand id as a no-argument callback that reports a navbar-dropdown selection of the
 * IG_BUSINESS platform to the activity.
 */
package com.symero.planyourgramScheduler.screens.main

private class ConnectInstagramBusinessAction(
    private val activity: MainActivity,
    private val brandId: Int
) : () -> Unit {
    override fun invoke() {
        activity.onAccountSelected(
            brandId = brandId,
            source = "navbar-dropdown",
            platform = "IG_BUSINESS"
        )
    }
}
