/*
 * Creates a new NetworkChangeReceiver on each call; no instance is shared.
 */
package com.instabug.library.networkv2.detectors

internal object ConnectivityDetectorFactory : () -> NetworkChangeReceiver {
    override fun invoke() = NetworkChangeReceiver()
}
