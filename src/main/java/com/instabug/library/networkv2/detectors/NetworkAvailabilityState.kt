package com.instabug.library.networkv2.detectors

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.instabug.library.InstabugContext
import com.instabug.library.util.threading.ThreadPoolManager
import tasks.IndexedRunnable
import java.util.Collections

/**
 * The SDK's view of the device's connectivity: the networks with internet access that are validated
 * ([NetworkCapabilityTypes]), as [NetworkAvailabilityCallback] hears of them; connected while any is.
 */
object NetworkAvailabilityState {
    @JvmField
    @Volatile
    var isConnected = false

    @JvmField
    val activeNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet())

    /** Started with the SDK: the callback hears of every network that has the capabilities, from now on. */
    @JvmStatic
    fun start(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        activeNetworks.clear()
        isConnected = false
        val request = NetworkRequest.Builder()
        NetworkCapabilityTypes().forEach { request.addCapability(it) }
        connectivityManager.registerNetworkCallback(request.build(), NetworkCallbackFactory())
    }

    /** A network that gains the capabilities counts as available; one that loses them, as lost. */
    fun handleCapabilitiesChanged(network: Network) {
        val connectivityManager = InstabugContext.getApplicationContext()
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
        if (NetworkCapabilityTypes().all { capabilities.hasCapability(it) }) {
            if (!isConnected) ThreadPoolManager.postTask(IndexedRunnable(7))
            activeNetworks.add(network)
            isConnected = true
        } else {
            activeNetworks.remove(network)
            if (activeNetworks.isEmpty()) isConnected = false
        }
    }
}
