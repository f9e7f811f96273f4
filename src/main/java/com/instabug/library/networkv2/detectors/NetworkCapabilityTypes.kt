/*
 * Returns a set holding the internet and validated capability constants, built anew on each call.
 */
package com.instabug.library.networkv2.detectors

import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED

internal object NetworkCapabilityTypes : () -> Set<Int> {
    override operator fun invoke() = setOf(
        NET_CAPABILITY_INTERNET,
        NET_CAPABILITY_VALIDATED,
    )
}
