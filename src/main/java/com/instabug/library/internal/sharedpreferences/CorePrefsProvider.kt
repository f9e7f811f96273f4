/*
 * Supplies the core shared preferences on demand; returns null while no application context is
 * available, so every caller must handle a missing store.
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator

internal object CorePrefsProvider: () -> SharedPreferences? {
    override fun invoke(): SharedPreferences? {
        val context = InstabugContext.getApplicationContext()
        return context?.let { ServiceLocator.getSharedPreferences(it, "instabug") }
    }
}
