/*
 * Returns a new NetworkAvailabilityCallback on each call, so instances are never shared.
 */
package com.instabug.library.networkv2.detectors

internal object NetworkCallbackFactory : () -> NetworkAvailabilityCallback {
    override operator fun invoke() = NetworkAvailabilityCallback()
}
