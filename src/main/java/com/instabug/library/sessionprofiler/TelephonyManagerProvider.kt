/*
 * Obtains the TelephonyManager system service from the owning profiler's context; it throws
 * MissingContextException when there is none and returns null for another service type.
 */
package com.instabug.library.sessionprofiler

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyManagerProvider(
    private val owner: DeviceStateProfiler
) : () -> TelephonyManager? {
    override fun invoke(): TelephonyManager? {
        val context = owner.contextLazy.value ?: throw MissingContextException()
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
        return telephonyManager as? TelephonyManager
    }
}
