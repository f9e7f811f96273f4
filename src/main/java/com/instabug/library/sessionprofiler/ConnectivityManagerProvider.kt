/*
 * Obtains the ConnectivityManager system service through the owning profiler's context; it throws
 * MissingContextException when no context exists and returns null if the service cast fails.
 */
package com.instabug.library.sessionprofiler

import android.content.Context
import android.net.ConnectivityManager

internal class ConnectivityManagerProvider(
    private val owner: DeviceStateProfiler
) : () -> ConnectivityManager? {
    override fun invoke(): ConnectivityManager? {
        val context = owner.contextLazy.value ?: throw MissingContextException()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        return connectivityManager as? ConnectivityManager
    }
}
