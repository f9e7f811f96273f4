/*
 * Tracks which networks are up in the shared NetworkAvailabilityState and posts a task when
 * connectivity returns after a full loss. onAvailable adds the network and sets the connected
 * flag. onLost removes the network and clears the flag only when no network remains. Capability
 * changes are handed straight to the state object.
 */
package com.instabug.library.networkv2.detectors

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.instabug.library.util.InstabugUtils
import com.instabug.library.util.threading.ThreadPoolManager
import tasks.IndexedRunnable

internal class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        InstabugUtils.logVerbose(
            "IBG-Core",
            "network connection available"
        )
        // Checked before the flag is set below, so the task is posted only on a change from
        // disconnected to connected, not when a second network appears.
        if (!NetworkAvailabilityState.isConnected)
            ThreadPoolManager.postTask(
                IndexedRunnable(7)
            )
        NetworkAvailabilityState.activeNetworks.add(network)
        NetworkAvailabilityState.isConnected = true
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        NetworkAvailabilityState.handleCapabilitiesChanged(network)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        InstabugUtils.logVerbose(
            "IBG-Core",
            "network connection lost"
        )
        if(NetworkAvailabilityState.activeNetworks.contains(network)){
            NetworkAvailabilityState.activeNetworks.remove(network)
        }
        if (NetworkAvailabilityState.activeNetworks.isEmpty()) {
            NetworkAvailabilityState.isConnected = false
        }

    }
}
