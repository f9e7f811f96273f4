/*
 * Looks up the ActivityManager system service from the owning profiler's context; it throws
 * MissingContextException without a context and returns null for any other service type.
 */
package com.instabug.library.sessionprofiler

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerProvider(
    private val owner: DeviceStateProfiler
) : () -> ActivityManager? {
    override fun invoke(): ActivityManager? {
        val context = owner.contextLazy.value ?: throw MissingContextException()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        return activityManager as? ActivityManager
    }
}
