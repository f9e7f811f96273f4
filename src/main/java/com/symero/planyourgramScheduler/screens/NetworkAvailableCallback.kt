/*
 * Forwards each connectivity value unchanged to the activity's onNetworkChanged.
 */
package com.symero.planyourgramScheduler.screens

class NetworkAvailableCallback(private val activity: BaseActivity) : (Boolean) -> Unit {

    override fun invoke(isConnected: Boolean) {
        activity.onNetworkChanged(isConnected)
    }
}
