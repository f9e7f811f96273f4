package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator

/**
 * Supplies the "instabug_crash" preferences through ServiceLocator.
 */
private object CrashPreferencesProvider : () -> SharedPreferences? {
    /**
     * Returns null while InstabugContext has no context, so callers must handle a missing store.
     */
    override fun invoke() =
        InstabugContext.getContext()?.let { context ->
            ServiceLocator.getSharedPreferences(context, "instabug_crash")
        }
}
