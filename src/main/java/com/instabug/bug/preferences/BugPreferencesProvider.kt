package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator

/**
 * the implementation of the [SharedPreferences] provider function contract for the
 * bug reporting SDK.
 */
internal object BugPreferencesProvider : () -> SharedPreferences? {

    private const val BUG_SHARED_PREFERENCES_KEY: String = "instabug_bug_reporting"

    /**
     * Returns null while no application context is available, so callers must handle missing
     * preferences.
     */
    override fun invoke(): SharedPreferences? =
        InstabugContext.getApplicationContext()?.let { applicationContext ->
            ServiceLocator.getSharedPreferences(applicationContext, BUG_SHARED_PREFERENCES_KEY)
        }
}
